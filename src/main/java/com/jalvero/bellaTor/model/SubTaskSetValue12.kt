/*
 * Replaces the contents of one RealmAny dictionary property in place. It gets the native map for
 * the key, clears it, and copies every entry of the RealmAny dictionary in the constructor's value
 * through a map operator, passing the update policy and cache along.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.types.RealmAny

internal class SubTaskSetValue12(
  
  private val objRef: RealmObjectReference,
  
  private val key: Long,
  
  private val value: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<Any, RealmObjectReference>
  
) : Function1<RealmAny, Unit> {
  override fun invoke(realmValue: RealmAny) {
    // Dictionaries can't override the field with an entire map. So instead first clear
    // existing map then add all entries.
    val pointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(objRef.objectPointer, PropertyKey(key))
    RealmInterop.realm_dictionary_clear(pointer)
    val operator = realmAnyMapOperator(
      objRef.mediator,
      objRef.owner, 
      pointer,
      false,
      false
    )
    
    // Because the clear runs first, no old key survives: an existing {a, b} given {b, c} ends as
    // exactly {b, c}.
    operator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    
  }
}
