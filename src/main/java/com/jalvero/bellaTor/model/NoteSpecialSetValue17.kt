// Relies on internal members of the Realm library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Callable that forwards a ready-made RealmValue to setValueTransportByKey for the Note property
 * at key. It does no conversion, copying or memory handling itself.
 */
class NoteSpecialSetValue17(
    private val obj: RealmObjectReference<Note>,
    private val key: Long,
) : (RealmValue) -> Unit {
    /**
     * The transport's memory is not freed here, so it stays the caller's responsibility.
     */
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(
            obj,
            PropertyKey(key),
            realmValue
        )
    }
}
