/*
 * Wraps Note.createdBy in a mutable property reference that reads and writes it on a receiver cast
 * to Note.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteCreatedByProperty : MutablePropertyReference1Impl(Note::class.java, "createdBy", "getCreatedBy()Lcom/jalvero/bellaTor/model/User;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).createdBy
    /**
     * Null is accepted and unsets the User; any other type throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).createdBy = value as User?
    }
}
