@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

// Writes a converted value into the property with the given key of a managed object.
public class RecurringTaskSetValueAction : (RealmValue) -> Unit {
  private val obj: RealmObjectReference<*>

  private val key: Long

  constructor(obj: RealmObjectReference<*>, key: Long) {
    this.obj = obj
    this.key = key
  }

  /**
   * Passes realmValue through unchanged to the property identified by key; obj and key are fixed
   * at construction.
   */
  public override operator fun invoke(realmValue: RealmValue) {
    RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
  }
}
