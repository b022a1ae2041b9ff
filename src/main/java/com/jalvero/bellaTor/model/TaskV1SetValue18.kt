/*
 * Links a managed object to another object taken from a RealmAny. invoke checks that the target is
 * valid, refuses a managed object with a different owner, and copies an unmanaged object in using
 * the update policy and cache. It then stores the link via a short-lived native transport.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class TaskV1SetValue18(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
  public override fun invoke(realmValue: RealmAny) {
    var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // Fails early if the target object is invalid, so nothing is copied into the realm first.
    obj.checkValid()
    val mediator: Mediator = obj.mediator
    val owner: RealmReference = obj.owner
    if (value != null) {
      val realmObjectReference = value.realmObjectReference
      if (realmObjectReference != null) {
        // Example: a managed object held from a different owner, for instance an outdated version,
        // fails this check and throws.
        if (realmObjectReference.owner != owner) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
      } else {
        // Unmanaged objects are copied into the realm before being referenced
        value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
      }
    }
    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
    try {
      // When value is null, the transport carries a null reference and the property becomes null.
      RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key),
          allocator.realmObjectTransport(value?.realmObjectReference))
    } finally {
      // The finally block releases the transport's native memory even if the write fails.
      allocator.free()
    }
  }
}
