/*
 * Stores the Realm object held in a RealmAny as a link in a property of a managed TaskV1. A
 * managed target must belong to the same Realm reference as the TaskV1. An unmanaged target is
 * first copied in with the captured updatePolicy and cache. The link is then written through a
 * native transport whose memory is released afterward. The Suppress annotation allows calls into
 * Realm internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.getRealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class TaskV1SpecialSetObject42(
    private val obj: RealmObjectReference<TaskV1>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        var value: BaseRealmObject? = realmValue.asRealmObject<BaseRealmObject>()
        // The owning object is checked before its mediator and owner are read, so a stale TaskV1
        // fails here, before anything is copied or written.
        obj.checkValid()
        var mediator: Mediator = obj.mediator
        var realmReference: RealmReference = obj.owner
        if (value != null) {
            var objRef = value.getRealmObjectReference()

            // A non-null reference means the object is already managed, so it is linked as it
            // stands once its owner has been checked.
            if (objRef != null) {
                // The owner must be the same RealmReference as the TaskV1's. An object from
                // another reference fails with IllegalArgumentException.
                require(
                    objRef.owner == realmReference,
                ) { "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit." }
            } else {
                // Unmanaged objects are copied into the realm first
                value = copyToRealm(
                    mediator,
                    realmReference.asValidLiveRealmReference(),
                    value,
                    updatePolicy,
                    cache,
                )
            }
        }
        // The allocator owns the native memory behind the transport value. It lives only for this
        // single write.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            // After a copy, value is the managed copy, so its reference is non-null. A null value
            // passes null to the transport.
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(value?.getRealmObjectReference()),
            )
        } finally {
            // The free call runs in finally, so native memory is released even if
            // setValueTransportByKey throws.
            allocator.free()
        }
    }
}
