/*
 * Writes a RealmAny that holds an object into one object-link property of a managed
 * RecurringTaskDateRecord, where the property is chosen by its numeric key. The instance is a
 * one-argument function, so callers keep it and invoke it once per value. The suppressed
 * visibility errors let this file call Realm's internal helpers, copy logic and native allocator
 * directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class RealmAnySetter(
    private val obj: RealmObjectReference<RecurringTaskDateRecord>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        // Managed objects must belong to the same realm version; unmanaged ones are copied in first
        if (value != null) {
            val valueReference = value.realmObjectReference
            if (valueReference != null) {
                if (valueReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // The caller's cache map and updatePolicy are passed through to copyToRealm, so
                // repeated calls on this setter share one cache.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        } else {
            value = null
        }
        // A null here writes a null link, which clears the property.
        val managedReference = value?.realmObjectReference
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        // The allocator owns the native memory behind the transport value, and freeing it in
        // finally releases that memory even when setValueTransportByKey throws.
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(managedReference as RealmObjectInterop?)
            )
        } finally {
            allocator.free()
        }
    }
}
