/*
 * Wraps Note.aiMood in a mutable property reference that reads and writes it on a receiver cast to
 * Note.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteAiMoodProperty : MutablePropertyReference1Impl(Note::class.java, "aiMood", "getAiMood()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).aiMood
    /**
     * Null is accepted; a non-String value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).aiMood = value as String?
    }
}
