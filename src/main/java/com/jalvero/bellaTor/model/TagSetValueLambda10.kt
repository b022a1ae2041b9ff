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
 * Callback that stores the object held in a RealmAny as a link in one property of obj, importing
 * it first if it is unmanaged.
 */
internal class TagSetValueLambda10(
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
        // Validity is checked before the mediator and owner are read, so nothing is imported or
        // written for an invalid target.
        obj1.checkValid()
        val mediator = obj1.mediator
        val owner = obj1.owner
        // Three cases: an object already managed by the same owner is linked as is, one from
        // another owner is rejected, and an unmanaged one is copied in using the caller's update
        // policy and cache.
        val realmObject: BaseRealmObject? = if (value != null) {
            val reference = value.realmObjectReference
            if (reference != null) {
                if (reference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\n" +
                            "up-to-date version of the object in the given context before importing\n" +
                            "it."
                    )
                }
                value
            } else {
                copyToRealm(
                    mediator,
                    owner.asValidLiveRealmReference(),
                    value,
                    updatePolicy1,
                    cache1
                )
            }
        } else {
            // No object yields a null reference, which is written as an empty link.
            null
        }
        val objectReference = if (realmObject != null) {
            realmObject.realmObjectReference
        } else {
            null
        }
        // The transport lives in native memory from this allocator; the finally block frees it
        // even when the write throws, so it must not escape this call.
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
