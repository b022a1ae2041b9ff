// Realm's internal helpers are called directly.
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

/**
 * Points the property numbered key on obj at the object carried in a RealmAny, or clears it when
 * the value is null. Unmanaged objects are imported first using updatePolicy and cache.
 */
internal class ThemeObjectSetterB(
    private val obj: RealmObjectReference<*>, private val key: Long, private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validity of obj is checked before any import, so an invalid obj fails before copyToRealm
        // can add anything.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val realmReference: RealmReference = obj.owner
        // Managed objects must come from the same realm version; unmanaged ones are copied in first.
        val newValue = if (value != null) {
            val reference = value.realmObjectReference
            if (reference != null) {
                // Owners are compared by RealmReference. A managed object from a different version
                // than obj's owner is rejected with IllegalArgumentException instead of being
                // linked.
                if (reference.owner != realmReference) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
                value
            } else {
                // copyToRealm returns the managed copy, and that copy is what the property is set
                // to.
                copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        } else {
            // When there is no object, newValue stays null and the transport below carries a null
            // reference, clearing the link.
            null
        }
        // The allocator owns the native transport memory until free(), which runs even if the set
        // call throws.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            // Only newValue's object reference travels in the transport that is written to the
            // property numbered key on obj.
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(newValue?.realmObjectReference)
            )
        } finally {
            allocator.free()
        }
    }
}
