/*
 * Wraps Note.docStatus in a mutable property reference that reads and writes it on a receiver cast
 * to Note.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteDocStatusProperty : MutablePropertyReference1Impl(Note::class.java, "docStatus", "getDocStatus()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).docStatus
    /**
     * Null is accepted; a non-Int value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).docStatus = value as Int?
    }
}
