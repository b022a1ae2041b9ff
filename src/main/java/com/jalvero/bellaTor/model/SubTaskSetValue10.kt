/*
 * Assigns an object held in a RealmAny to a single link property of a managed object. The value is
 * unwrapped, then either checked or copied so that it belongs to the same realm as the target. It
 * is then written as an object transport built in a short-lived native allocator. The update
 * policy and the object cache given at construction are used only by copyToRealm.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class SubTaskSetValue10(
  
  private val objRef: RealmObjectReference<*>,
  
  private val key: Long,
  
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
  
) : Function1<RealmAny, Unit> {
  override fun invoke(realmValue: RealmAny) {
    val newValue: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    objRef.checkValid()
    val mediator: Mediator = objRef.mediator
    val owner: RealmReference = objRef.owner
    var managedValue: BaseRealmObject? = newValue
    if (newValue != null) {
      val newValueRef = newValue.realmObjectReference
      if (newValueRef != null) {
        // Managed objects must belong to the same realm version as the target object
        if (newValueRef.owner != owner) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
      } else {
        // An unmanaged object is first copied into the target's live realm, and the link is made
        // to that managed copy, not to the caller's instance.
        managedValue = copyToRealm(mediator, owner.asValidLiveRealmReference(), newValue, updatePolicy, cache)
      }
    }
    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
    try {
      // A null RealmAny value skips both branches above and stays null in managedValue, so the
      // transport is built from a null reference.
      RealmObjectHelper.setValueTransportByKey(
      
          objRef,
      
          PropertyKey(key),
      
          allocator.realmObjectTransport(managedValue?.realmObjectReference),
      
      )
    } finally {
      // Runs in finally so the allocator's memory is released even when the write throws.
      allocator.free()
    }
  }
}
