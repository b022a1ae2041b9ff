package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteStartDateProperty : MutablePropertyReference1Impl(Note::class.java, "startDate", "getStartDate()Lio/realm/kotlin/types/RealmInstant;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).startDate
    /**
     * Value must be a RealmInstant; a String date here throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).startDate = value as RealmInstant
    }
}
