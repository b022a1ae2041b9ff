// Uses Realm's internal object API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Same code as TagSetValueLambda10: writes the object inside a RealmAny as a link into one
 * property of obj, importing unmanaged objects first.
 */
internal class TagSetValueLambda14(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
): Function1<RealmAny, Unit> {
    override operator fun invoke(realmValue: RealmAny) {
        val helper = RealmObjectHelper
        val obj1 = obj
        val key1 = key
        val value = realmValue.asRealmObject(BaseRealmObject::class)
        val updatePolicy1 = updatePolicy
        val cache1 = cache
        // Runs before mediator and owner are read, so an invalid target fails before any import
        // happens.
        obj1.checkValid()
        val mediator = obj1.mediator
        val owner = obj1.owner
        val realmObject: BaseRealmObject? = if (value != null) {
            val reference = value.realmObjectReference
            if (reference != null) {
                // Owners are compared by equality; a managed object from a different owner raises
                // IllegalArgumentException instead of being linked.
                if (reference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\n" +
                            "up-to-date version of the object in the given context before importing\n" +
                            "it."
                    )
                }
                value
            } else {
                // Unmanaged objects are copied into the live realm; updatePolicy decides how an
                // existing primary key is handled, and the caller's cache is passed through.
                copyToRealm(
                    mediator,
                    owner.asValidLiveRealmReference(),
                    value,
                    updatePolicy1,
                    cache1
                )
            }
        } else {
            null
        }
        // A null object gives a null reference, which clears the link.
        val objectReference = if (realmObject != null) {
            realmObject.realmObjectReference
        } else {
            null
        }
        // Native transport memory is released in finally, after setValueTransportByKey returns or
        // throws.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            val transport = allocator.realmObjectTransport(
                objectReference as RealmObjectInterop?)
            helper.setValueTransportByKey(obj1, PropertyKey(key1), transport)
        } finally {
            allocator.free()
        }
    }
}
