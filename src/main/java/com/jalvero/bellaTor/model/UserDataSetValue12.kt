/*
 * Provides a callable that replaces a property's contents with the dictionary inside the RealmAny
 * given at construction. The RealmAny passed to invoke is not read.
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
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class UserDataSetValue12(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
  override fun invoke(realmValue: RealmAny) {
      val pointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
      // Clearing before putAll drops keys the source lacks; for example, old keys a and b with
      // source {b} leave only b.
      RealmInterop.realm_dictionary_clear(pointer)
      // value must be a non-null RealmAny or the cast throws; the update policy and cache go on to
      // putAll.
      realmAnyMapOperator(obj.mediator, obj.owner, pointer, false, false)
          .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
	}
}
