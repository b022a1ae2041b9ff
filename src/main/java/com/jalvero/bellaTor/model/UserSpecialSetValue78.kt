/*
 * Sets a RealmAny link in the User property named by key. invoke checks that the User is valid and
 * extracts the object from the RealmAny. It accepts a managed object only when it shares this
 * User's owner, and copies an unmanaged object into the live realm with updatePolicy and cache.
 * The resulting reference is written through a native transport whose memory is freed in every
 * case.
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
 * Lambda [UserSpecialSetValue78] for setting a RealmAny link field. Unmanaged objects
 * are copied into the realm first; managed ones must belong to the same realm version.
 */
class UserSpecialSetValue78(
    private val obj: RealmObjectReference<User>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny): Unit = obj.run {
        // The validity check comes first, so no object is copied into a realm for a User that can
        // no longer be written.
        checkValid()
        // The owner captured here is the one every existing reference is compared against and the
        // one copies are made into.
        val mediator = mediator
        val owner = owner
        // For an object with a reference, a different owner makes require throw
        // IllegalArgumentException, which tells the caller to use findLatest. For an object
        // without one, copyToRealm returns a managed copy. If the chain gives null, value is null.
        val value =
            realmValue.asRealmObject(BaseRealmObject::class)
                ?.let { unmanagedObject ->
                    unmanagedObject.realmObjectReference
                        ?.let { ref ->
                            require(ref.owner == owner) {
                                "Cannot import an outdated object. Use findLatest(object) to " +
                                    "find an\nup-to-date version of the object in the given " +
                                    "context before importing\n" +
                                    "it."
                            }
                            // A matching owner means the object can be linked directly, with no
                            // copy.
                            unmanagedObject
                        }
                        ?: copyToRealm(
                            mediator,
                            owner.asValidLiveRealmReference(),
                            unmanagedObject,
                            updatePolicy,
                            cache
                        )
                }
                ?.realmObjectReference
        // This allocator owns the native memory behind the object transport built below.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                this,
                PropertyKey(key),
                allocator.realmObjectTransport(
                    value as RealmObjectInterop?
                )
            )
        } finally {
            // Freeing in finally releases the native memory whether the write succeeds or throws.
            allocator.free()
        }
    }
}
