/*
 * Replaces a RealmAny list property on a managed object. invoke gets the native list for the
 * property key, clears it, then inserts every element of the RealmAny given at construction
 * starting at index 0, using the stored update policy and cache, and returns what insertAll
 * reports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class TaskV1SetValue15(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any {
  public override fun invoke(realmValue: RealmAny): Any {
    val realmList: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
    // Clearing first means none of the old elements remain before or after the inserted ones.
    RealmInterop.realm_list_clear(realmList)
    return realmAnyListOperator(obj.mediator, obj.owner, realmList, false, false).insertAll(0, (value as RealmAny).asList(),
        updatePolicy, cache)
  }
}
