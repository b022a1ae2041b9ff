/*
 * Sets a RealmAny link in the User property named by key. invoke first checks that the User is
 * valid. It then resolves the RealmAny to an object reference: a managed object must come from the
 * same owner, and an unmanaged one is copied into the live realm using updatePolicy and cache. The
 * resulting reference is written through a native transport whose memory is always released.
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

/**
 * Lambda [UserSpecialSetValue74] for setting a RealmAny link field
 */
class UserSpecialSetValue74(
    private val obj: RealmObjectReference<User>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny): Unit = obj.run {
        // A User that is no longer valid throws here, before any object is copied.
        checkValid()
        // These locals fix the mediator and owner that the owner comparison and copyToRealm use
        // below.
        val mediator = mediator
        val owner = owner
        // When realmValue gives no object, the safe calls make rhs null, and null is what reaches
        // realmObjectTransport.
        val rhs =
            realmValue.asRealmObject(BaseRealmObject::class)
                ?.let { unmanagedObject ->
                    unmanagedObject
                        .realmObjectReference
                        ?.let { ref ->
                            require(ref.owner == owner) {
                                "Cannot import an outdated object. Use findLatest(object) to " +
                                    "find an\n" +
                                    "up-to-date version of the object in the given context before " +
                                    "importing\n" +
                                    "it."
                            }
                            // The object already has a reference and passed the owner check, so it
                            // is kept and not copied again.
                            unmanagedObject
                        }
                        ?: copyToRealm(
                            mediator,
                            owner
                                .asValidLiveRealmReference(),
                            unmanagedObject,
                            updatePolicy,
                            cache
                        )
                }
                ?.realmObjectReference
        // The transport lives in native memory owned by this allocator and is only valid until
        // free is called.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            // The write happens inside try, so the allocator is released in finally even if
            // setValueTransportByKey throws.
            RealmObjectHelper.setValueTransportByKey(
                this,
                PropertyKey(key),
                allocator.realmObjectTransport(
                    rhs as RealmObjectInterop?
                )
            )
        } finally {
            allocator.free()
        }
    }
}
