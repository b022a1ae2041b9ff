/*
 * Hands a caller-built RealmValue transport to setValueTransportByKey for one property of a
 * managed object, with the numeric key wrapped in PropertyKey; building and freeing the transport
 * stay outside this class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

public class TaskV1SetValue17(
  private val obj: RealmObjectReference<*>,
  private val key: Long
) : (RealmValue) -> Unit {
  public override fun invoke(realmValue: RealmValue) {
    RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
  }
}
