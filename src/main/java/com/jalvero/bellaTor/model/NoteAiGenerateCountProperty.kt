/*
 * Wraps Note.aiGenerateCount in a mutable property reference whose get and set cast an untyped
 * receiver to Note.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteAiGenerateCountProperty : MutablePropertyReference1Impl(Note::class.java, "aiGenerateCount", "getAiGenerateCount()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).aiGenerateCount
    /**
     * Null is accepted, but a Long such as 3L throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).aiGenerateCount = value as Int?
    }
}
