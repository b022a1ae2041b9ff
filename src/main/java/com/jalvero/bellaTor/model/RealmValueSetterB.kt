/*
 * Sets one property of a managed Realm object, chosen by the stored key, to a native RealmValue
 * that has already been converted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Realm's object helpers are internal to the library

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

public class RealmValueSetterB(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long
) : Function1<RealmValue, Unit> {
    /**
     * No conversion or validity check happens here, so the caller must pass a ready-made transport
     * value.
     */
    public override operator fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
