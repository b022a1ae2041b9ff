/*
 * Writes a link to another object into a property of a managed Realm object from a RealmAny value.
 * Each call checks the target's validity and pulls out the object. A managed object owned by
 * another realm reference throws, and an unmanaged one is copied in with the stored update policy
 * and cache. The reference is then set by key through a native transport.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Realm's object helpers are internal to the library

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class RealmObjectSetterC(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
    public override operator fun invoke(realmValue: RealmAny) {
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        if (realmObject != null) {
            val objectReference = realmObject.realmObjectReference
            if (objectReference != null) {
                // Comparing owners makes sure the linked object belongs to the same realm
                // reference as the object being written.
                if (objectReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // Unmanaged objects are copied into the realm before being linked
                realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject, updatePolicy, cache)
            }
        }
        // If realmValue held no object, this reference is null and is written through as the link.
        val objectReference = realmObject?.realmObjectReference
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(objectReference))
        } finally {
            // Freeing in finally releases allocator memory whether or not the write succeeds.
            allocator.free()
        }
    }
}
