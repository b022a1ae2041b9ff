/*
 * Wraps Note.startDateString in a mutable property reference that reads and writes it on a
 * receiver cast to Note.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteStartDateStringProperty : MutablePropertyReference1Impl(Note::class.java, "startDateString", "getStartDateString()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).startDateString
    /**
     * Null is accepted; a RealmInstant or any other non-String value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).startDateString = value as String?
    }
}
