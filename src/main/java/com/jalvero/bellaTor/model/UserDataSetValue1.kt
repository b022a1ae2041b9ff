/*
 * Provides a callable that writes an already built RealmValue into one property of a managed
 * object, identified by its numeric property key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class UserDataSetValue1(
  private val obj: RealmObjectReference<*>,
  private val key: Long
) : (RealmValue) -> Unit {
  override fun invoke(realmValue: RealmValue) {
      // obj and key are fixed at construction, and the key is wrapped as a PropertyKey on each
      // call.
      RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
	}
}
