/*
 * Wraps Note.aiStatus in a mutable property reference that reads and writes it on a receiver cast
 * to Note.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteAiStatusProperty : MutablePropertyReference1Impl(Note::class.java, "aiStatus", "getAiStatus()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).aiStatus
    /**
     * Null is accepted; a boxed non-Int number such as 2L fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).aiStatus = value as Int?
    }
}
