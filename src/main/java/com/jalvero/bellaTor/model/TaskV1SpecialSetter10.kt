/*
 * Binds one object-link property of a managed TaskV1 into a function over RealmAny. Each call
 * takes the object out of the RealmAny, rejects a managed object that belongs to a different
 * owner, and copies an unmanaged object into the realm with the captured updatePolicy and cache.
 * It then writes a link to the resulting managed reference through a short-lived native allocator,
 * which is freed even when the write throws.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.getRealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Stores the object held by a RealmAny in the property, copying unmanaged objects into the realm first.
class TaskV1SpecialSetter10(
    private val `obj`: io.realm.kotlin.internal.RealmObjectReference<TaskV1>,
    private val key: kotlin.Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<kotlin.Any, kotlin.Any>,
) : Function1<RealmAny, Unit> {
    override operator fun invoke(realmValue: RealmAny): Unit {
        // The value is typed as nullable so that the null case can reach the transport below.
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // The target is checked before its mediator and owner are read and before anything is
        // copied.
        `obj`.checkValid()
        val mediator = `obj`.mediator
        val owner = `obj`.owner
        if (value != null) {
            val reference = value.getRealmObjectReference()
            if (reference != null) {
                // A managed object is linked only if its owner equals this object's owner.
                // Otherwise the call throws and the property is left unchanged.
                if (reference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // A null reference marks the object as unmanaged, so it is copied into the live
                // realm first. The reassigned value is the managed copy whose reference is linked
                // below.
                value = mediator.copyToRealm(owner.asValidLiveRealmReference(),
                        value, updatePolicy, cache)
            }
        }
        // The allocator tracks the native memory for the transport value, and it lives only for
        // this one write.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            // If value is null, a null reference is passed to realmObjectTransport.
            RealmObjectHelper.setValueTransportByKey(`obj`, PropertyKey(key),
                    allocator.realmObjectTransport(value?.getRealmObjectReference()))
        } finally {
            // Freeing in finally releases the tracked memory even if the write throws.
            allocator.free()
        }
    }
}
