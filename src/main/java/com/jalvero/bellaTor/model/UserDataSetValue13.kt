/*
 * Provides a callable that writes an already built RealmValue into the property of the managed
 * object obj that is identified by key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class UserDataSetValue13(
  private val obj: RealmObjectReference<*>,
  private val key: Long
) : (RealmValue) -> Unit {
  override fun invoke(realmValue: RealmValue) {
      // Nothing is validated here; the value is handed to RealmObjectHelper exactly as received.
      RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
	}
}
