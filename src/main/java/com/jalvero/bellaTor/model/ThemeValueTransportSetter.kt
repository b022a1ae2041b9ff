// Realm's internal helpers are called directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writes an already converted RealmValue straight into the property numbered key on obj. It does
 * no type conversion and no checks of its own.
 */
internal class ThemeValueTransportSetter(private val obj: RealmObjectReference<*>, private val key: Long)
    : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        // The raw long key captured at construction is wrapped in PropertyKey for every call.
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
