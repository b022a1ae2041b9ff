// Uses Realm's internal object API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Callback that writes a RealmValue transport, already converted by the caller, into the property
 * of obj whose raw key is stored here, wrapping that Long as a PropertyKey.
 */
internal class TagSetValueLambda1(private val obj: RealmObjectReference<*>, private val key: Long): Function1<RealmValue, Unit> {
    override operator fun invoke(value: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), value)
    }
}
