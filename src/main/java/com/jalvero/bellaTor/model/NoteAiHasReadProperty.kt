/*
 * Wraps Note.aiHasRead in a mutable property reference that reads and writes it on a receiver cast
 * to Note.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteAiHasReadProperty : MutablePropertyReference1Impl(Note::class.java, "aiHasRead", "getAiHasRead()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).aiHasRead
    /**
     * Null is accepted; a non-Boolean value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).aiHasRead = value as Boolean?
    }
}
