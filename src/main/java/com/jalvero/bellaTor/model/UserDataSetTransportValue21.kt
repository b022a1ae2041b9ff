// Realm's internal API is used directly, as the inlined setter does
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Callback that writes an already-encoded `RealmValue` into the property `key` of `receiver` as it
 * is.
 */
class UserDataSetTransportValue21(private val `receiver`: RealmObjectReference<*>, private val key: Long) : Function1<RealmValue, Unit> {
    override fun invoke(realmValue: RealmValue) {
        // No conversion, copying or validity check happens here before the value is passed on.
        RealmObjectHelper.setValueTransportByKey(`receiver`, PropertyKey(key), realmValue)
    }
}
