/*
 * Provides a callable that links a property of a managed object to the object inside a RealmAny,
 * or clears the link when the RealmAny holds no object. A managed value must share the target's
 * owner, or an IllegalArgumentException is thrown. An unmanaged value is first copied into the
 * live realm using updatePolicy, and cache is passed along to that copy. The final reference is
 * packed by a native allocator and written by property key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class UserDataSetValue14(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
  override fun invoke(realmValue: RealmAny) {
      var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
      // Runs before owner is read, so a deleted or closed target fails before any comparison or
      // copy.
      obj.checkValid()
      val mediator: Mediator = obj.mediator
      val owner: RealmReference = obj.owner
      if (value != null) {
          val valueReference = value.realmObjectReference
          if (valueReference != null) {
              if (valueReference.owner != owner) {
                  throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
              }
          } else {
              // Unmanaged objects are copied into the realm before they are referenced
              value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
          }
      } else {
          value = null
      }
      val reference = value?.realmObjectReference
      // The allocator holds the transport memory until it is freed below.
      val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
      try {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(reference))
      } finally {
        // The release sits in finally, so it also runs when setValueTransportByKey throws.
        allocator.free()
      }
	}
}
