/*
 * Stores an already-encoded RealmValue into one property of a managed object. The target reference
 * and the numeric key are fixed at construction, so each invoke is one write. The file-level
 * suppression lets it call Realm's internal helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

internal class SubTaskSetValue1(
  
  private val objRef: RealmObjectReference<*>,
  
  private val key: Long,
  
) : Function1<RealmValue, Unit> {
  override fun invoke(realmValue: RealmValue) {
    
    // The raw Long key is wrapped as a PropertyKey on every call, and the value is passed on
    // without conversion.
    RealmObjectHelper.setValueTransportByKey(
      
        objRef,
      
        PropertyKey(key),
      
        realmValue,
      
    )
  }
}
