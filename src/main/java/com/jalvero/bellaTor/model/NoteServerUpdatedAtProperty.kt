/*
 * Wraps Note.serverUpdatedAt in a mutable property reference that reads and writes it on a
 * receiver cast to Note.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteServerUpdatedAtProperty : MutablePropertyReference1Impl(Note::class.java, "serverUpdatedAt", "getServerUpdatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).serverUpdatedAt
    /**
     * Null is accepted and clears the instant; any value that is not a RealmInstant throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).serverUpdatedAt = value as RealmInstant?
    }
}
