/*
 * Stores a native value into the Note property at `key`. invoke takes the realm_value_t out of the
 * RealmValue it receives, and writeTransport wraps that value again and passes it to
 * setValueTransportByKey, so callers holding either type can write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t

class NoteSetValue45(
    private val obj: io.realm.kotlin.internal.RealmObjectReference<com.jalvero.bellaTor.model.Note>,
    private val key: Long,
) : (RealmValue) -> Unit {
    override fun invoke(o: RealmValue) {
        this.writeTransport(
            realmValue = (
                o
                    .value
                ),
        )
    }

    public fun writeTransport(realmValue: realm_value_t) {
        io.realm.kotlin.internal.RealmObjectHelper.setValueTransportByKey(
            this@NoteSetValue45.obj,
            io.realm.kotlin.internal.interop.PropertyKey(this@NoteSetValue45.key),
            RealmValue(realmValue),
        )
    }
}
