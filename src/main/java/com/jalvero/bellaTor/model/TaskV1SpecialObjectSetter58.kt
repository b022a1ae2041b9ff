/*
 * Writes the object held by a RealmAny, or no object, into a link property of a managed Realm
 * object. The value is first resolved to a managed reference. An object already managed by the
 * target's Realm is used as is. An unmanaged one is copied in under the given update policy and
 * shared cache. A null one leaves the link empty. The reference is then packed into a native
 * transport by a temporary allocator and set by property key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class TaskV1SpecialObjectSetter58(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        val objectReference = realmObject.let {
            // The target is checked before any branch, so the check runs even when the value holds
            // no object.
            obj.checkValid()
            val mediator: Mediator = obj.mediator
            val operatorRealm: RealmReference = obj.owner
            if (it != null) {
                val existingReference = it.realmObjectReference
                if (existingReference != null) {
                    // A managed object whose owner differs from the target's Realm reference is
                    // rejected rather than linked.
                    if (existingReference.owner != operatorRealm) {
                        throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                    }
                    it
                } else copyToRealm(
                    mediator,
                    operatorRealm.asValidLiveRealmReference(),
                    it,
                    updatePolicy,
                    cache
                )
            } else null
        }?.realmObjectReference
        // The allocator owns the native memory behind the transport built below.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(objectReference)
            )
        } finally {
            // Freeing in finally releases that memory even when the set throws.
            allocator.free()
        }
    }
}
