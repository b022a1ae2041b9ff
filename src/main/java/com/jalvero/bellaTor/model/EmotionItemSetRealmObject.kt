// Uses Realm-internal helpers, as the Realm compiler plugin does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Function object that stores the object inside a RealmAny into the link property at key, copying
 * unmanaged objects into the realm first.
 */
internal class EmotionItemSetRealmObject(
  private val obj: RealmObjectReference<*>,
  private val key: PropertyKey,
  private val updatePolicy: UpdatePolicy,
  private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Unit {
  override fun invoke(realmValue: RealmAny) {
    val reference = this.obj
    // value is a var because an unmanaged object is swapped for its managed copy below.
    var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // The target is checked before any import, so an invalid target object fails before anything
    // is copied.
    reference.checkValid()
    val mediator: Mediator = reference.mediator
    val owner: RealmReference = reference.owner
    if (value != null) {
      val valueReference = value.realmObjectReference
      if (valueReference != null) {
        // A managed value whose owner differs from the target's owner is rejected; the message
        // points to findLatest for getting a matching version.
        if (valueReference.owner != owner) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
      } else {
        // Unmanaged objects are copied into the realm before being linked
        value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
      }
    }
    // objectReference is null only when value is null, and that null is passed on to the transport
    // as well.
    val objectReference = value?.realmObjectReference
    // The allocator is freed in finally so its memory is released even when setValueTransportByKey
    // throws.
    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
    try {
      RealmObjectHelper.setValueTransportByKey(reference, key, allocator.realmObjectTransport(objectReference))
    } finally {
      allocator.free()
    }
  }
}
