/*
 * Writes a link property on a managed Realm object from a RealmAny that holds an object or null.
 * The incoming object is made managed in the target's realm, by reuse or by copying, and its
 * reference is written by property key via a native transport from a temporary allocator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class ObjectSetterTwo (
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : Function1<RealmAny, Unit> {
    override operator fun invoke(realmValue: RealmAny) {
        val realmObject: BaseRealmObject? = realmValue.asRealmObject<BaseRealmObject>(BaseRealmObject::class)
        // Validity of the target is checked before copying, so an invalid target throws before any
        // object is added.
        this.obj.checkValid()

        var objRef: RealmObjectReference<BaseRealmObject>? = null
        val mediator: Mediator = this.obj.mediator
        val realmReference: RealmReference = this.obj.owner
        val obj1 = if (realmObject != null) {
            val realmObjectReference: RealmObjectReference<BaseRealmObject>? =
                (realmObject as BaseRealmObject).realmObjectReference
            if (realmObjectReference != null) {
                val owner = realmObjectReference.owner as io.realm.kotlin.internal.RealmReference
                // Managed objects must share the target's owner reference; otherwise
                // IllegalArgumentException is thrown and nothing is written.
                if (owner != realmReference) throw IllegalArgumentException(
                    "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                )
                realmObject
            } else {
                // Unmanaged input is copied in under the captured update policy, with the shared
                // cache passed along, yielding a managed object with a reference.
                val copyToRealm = io.realm.kotlin.internal.copyToRealm(
                    mediator,
                    realmReference.asValidLiveRealmReference(),
                    realmObject as BaseRealmObject,
                    this.updatePolicy,
                    this.cache
                )
                copyToRealm as BaseRealmObject
            }
        } else {
            // Null stays null.
            realmObject
        }
        if (obj1 != null) {
            // For instance, after a copy this picks up the new managed reference; for null input
            // objRef remains null and the link is written from a null reference.
            objRef = (obj1 as BaseRealmObject).realmObjectReference
        }
        val alloc: MemTrackingAllocator =
            io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                this.obj,
                PropertyKey(this.key),
                alloc.realmObjectTransport(objRef)
            )
        } finally {
            // The finally block frees the allocator's native memory whether or not the write
            // succeeds.
            alloc.free()
        }
    }
}
