/*
 * Wraps Note.softDeletedAt in a mutable property reference that reads and writes it on a receiver
 * cast to Note.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteSoftDeletedAtProperty : MutablePropertyReference1Impl(Note::class.java, "softDeletedAt", "getSoftDeletedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).softDeletedAt
    /**
     * Null is accepted and clears the instant; any value that is not a RealmInstant fails the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).softDeletedAt = value as RealmInstant?
    }
}
