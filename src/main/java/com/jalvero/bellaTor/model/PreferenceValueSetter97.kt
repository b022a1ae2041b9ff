/*
 * Writes an already converted RealmValue straight into the managed object's property at the stored
 * key. It does no validity check, ownership check or copying of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class PreferenceValueSetter97(
    private val obj: RealmObjectReference<*>,
    private val key: Long
) : (RealmValue) -> Unit
{
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
