/*
 * Provides a callable that replaces a property's contents with the list inside the RealmAny given
 * at construction. The RealmAny passed to invoke is not read.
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
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class UserDataSetValue11(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any {
  override fun invoke(realmValue: RealmAny): Any {
      // The property is set to a list and then cleared, so insertAll at index 0 leaves exactly the
      // source list's elements, in their order.
      val pointer: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
      RealmInterop.realm_list_clear(pointer)
      // value must be a non-null RealmAny or the cast throws; the result of insertAll is returned.
      return realmAnyListOperator(obj.mediator, obj.owner, pointer, false, false)
          .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
	}
}
