/*
 * Exposes a write to one Realm object property as a plain function: invoke unwraps the RealmValue
 * to its raw realm_value_t, and setValue wraps it again and writes it under the stored property
 * key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t

// Writes a Realm value into the property identified by key on the referenced object.
public final class RecurringTaskDateRecordSpecialSetter(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
) : (RealmValue) -> Unit {
    override fun invoke(value: RealmValue) {
        this.setValue(value.value)
    }

    public fun setValue(realmValue: realm_value_t) {
        // A new PropertyKey is built from the stored Long key on every call.
        RealmObjectHelper.setValueTransportByKey(this.obj, PropertyKey(this.key), RealmValue(realmValue))
    }
}
