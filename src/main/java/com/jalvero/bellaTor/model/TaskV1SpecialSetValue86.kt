/*
 * Sets the object held in a RealmAny as the link in one property of a TaskV1 row. It checks the
 * target and refuses a managed object from another owner. An unmanaged object is copied in first,
 * and the link is then written through a temporary allocator.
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

class TaskV1SpecialSetValue86 (private val obj: RealmObjectReference<TaskV1>,
  private val key: PropertyKey,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) :
    kotlin.Function1<io.realm.kotlin.types.RealmAny, kotlin.Unit> {
    override fun invoke(realmValue: io.realm.kotlin.types.RealmAny) {
        // Kept as var so an unmanaged object can be replaced by its managed copy; a null object
        // skips the import and null reaches the transport.
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Runs before mediator and owner are read, so an invalid target fails before any copy.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val owner: RealmReference = obj.owner
        if (value != null) {
            val reference = value.realmObjectReference
            if (reference != null) {
                // Objects managed under a different owner throw here instead of being linked.
                if (reference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // Imports the object into the live realm using the stored update policy and cache.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
          RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(value?.realmObjectReference))
        } finally {
          allocator.free()
        }
    }
}
