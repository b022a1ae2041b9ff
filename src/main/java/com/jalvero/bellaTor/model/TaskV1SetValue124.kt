/*
 * Replaces a RealmAny dictionary property on a managed object. invoke gets the native dictionary
 * for the property key, empties it, then copies in every entry of the RealmAny given at
 * construction, applying the stored update policy and copy cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class TaskV1SetValue124(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
  public override fun invoke(realmValue: RealmAny) {
    val dictionary: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer,
        PropertyKey(key))
    // Emptying first makes the write a full replacement, so no old key survives next to the new
    // entries.
    RealmInterop.realm_dictionary_clear(dictionary)
    // A null or non-RealmAny constructor value makes this cast throw before any entry is written.
    realmAnyMapOperator(obj.mediator, obj.owner, dictionary, false, false).putAll((value as RealmAny).asDictionary(),
        updatePolicy, cache)
  }
}
