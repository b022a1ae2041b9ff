/*
 * Wraps Note.updatedAt in a mutable property reference that reads and writes it on a receiver cast
 * to Note.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteUpdatedAtProperty : MutablePropertyReference1Impl(Note::class.java, "updatedAt", "getUpdatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).updatedAt
    /**
     * Unlike the nullable instants, this cast is non-null, so null throws, as does any value that
     * is not a RealmInstant.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).updatedAt = value as RealmInstant
    }
}
