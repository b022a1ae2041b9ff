@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t

// Writes a transport value into the column with the given key of a managed User.
@PublishedApi
internal class UserSetValueTransport(
    private val obj: RealmObjectReference<User>,
    private val key: Long,
) : (RealmValue) -> Unit {
    /**
     * Unwraps to the raw struct, then setValue rewraps it; key must be a User column.
     */
    override fun invoke(value: RealmValue) {
        setValue(value.value)
    }
    /**
     * Public so holders of a raw realm_value_t skip the wrapper.
     */
    public fun setValue(realmValue: realm_value_t) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), RealmValue(realmValue))
    }
}
