/*
 * Provides a callable that stores an object held in a RealmAny, or null, into a property of a
 * managed object. It first checks that the target is still valid. It then makes sure the linked
 * object belongs to the same realm reference: managed objects with another owner are rejected, and
 * unmanaged ones are copied in using the given update policy and the shared copy cache. The
 * resulting reference, possibly null, is turned into a native transport value and written by
 * property key.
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

class UserDataSetValue10(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
  override fun invoke(realmValue: RealmAny) {
      var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
      // This check runs before mediator and owner are read, so an invalidated target fails here
      // and not partway through the write.
      obj.checkValid()
      val mediator: Mediator = obj.mediator
      val owner: RealmReference = obj.owner
      if (value != null) {
          val valueReference = value.realmObjectReference
          if (valueReference != null) {
              // Owner equality is the only test applied to managed objects, so an object from
              // another realm reference is refused even if the same row exists here.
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
      // A null value gives a null reference here, and that null is written as the link value.
      val reference = value?.realmObjectReference
      // The transport lives in memory held by this allocator.
      val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
      try {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(reference))
      } finally {
        // Freed in finally, so that memory is released even when the write throws.
        allocator.free()
      }
	}
}
