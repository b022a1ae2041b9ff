package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteCreatedAtProperty : MutablePropertyReference1Impl(Note::class.java, "createdAt", "getCreatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).createdAt
    /**
     * Overwrites createdAt with any RealmInstant; no check against updatedAt is made.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).createdAt = value as RealmInstant
    }
}
