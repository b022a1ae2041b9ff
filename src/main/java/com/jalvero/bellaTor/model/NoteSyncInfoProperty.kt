/*
 * Wraps Note.syncInfo in a mutable property reference that reads and writes it on a receiver cast
 * to Note.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteSyncInfoProperty : MutablePropertyReference1Impl(Note::class.java, "syncInfo", "getSyncInfo()Lio/realm/kotlin/types/RealmDictionary;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).syncInfo
    /**
     * Null throws because the cast is non-null; the erased value type is never checked, so any
     * RealmDictionary passes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).syncInfo = value as RealmDictionary<RealmAny?>
    }
}
