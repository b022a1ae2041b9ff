/*
 * Hands a ready RealmValue directly to setValueTransportByKey for one property of a TaskV1 row,
 * adding no checks or conversion of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey

class TaskV1SpecialSetValue9 (private val obj: RealmObjectReference<TaskV1>,
  private val key: PropertyKey) :
    kotlin.Function1<io.realm.kotlin.internal.interop.RealmValue, kotlin.Unit> {
    override fun invoke(realmValue: io.realm.kotlin.internal.interop.RealmValue) {
        return io.realm.kotlin.internal.RealmObjectHelper.setValueTransportByKey(obj,key,realmValue)
    }
}
