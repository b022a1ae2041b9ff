/*
 * Overwrites a RealmAny list property without replacing the native list object. It fetches the
 * list by key, clears it, and builds a list operator over that pointer. It then inserts every
 * element of the constructor's value, read as a RealmAny list, starting at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.types.RealmAny

internal class SubTaskSetValue15(
  
  private val objRef: RealmObjectReference<*>,
  
  private val key: Long,
  
  private val value: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<Any, RealmObjectReference<*>>
  
) : Function1<RealmAny, Any> {
  override fun invoke(realmValue: RealmAny): Any {
    // Lists need to _not_ overwrite the entire list when setting/assigning. So instead
    // clear the list, and insert/copy elements individually.
    val pointer: NativePointer<RealmListT> = RealmInterop.realm_set_list(objRef.objectPointer, PropertyKey(key))
    RealmInterop.realm_list_clear(pointer)
    val operator = realmAnyListOperator(
      objRef.mediator,
      objRef.owner, 
      pointer,
      false,
      false,
    )

    // After the clear the list has size 0, so index 0 appends in order: a source of two elements
    // ends at positions 0 and 1. Whatever insertAll returns becomes this invoke's result.
    return operator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
  }
}
