/*
 * Writes one object link into the User property named by key. invoke checks that the User is still
 * valid and turns the RealmAny into a managed object reference, copying an unmanaged object into
 * the live realm first. It then writes that reference through a native transport and frees the
 * transport's memory afterwards.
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
 * Lambda [UserSpecialSetValue70] for setting a link field.
 */
class UserSpecialSetValue70(
    private val obj: RealmObjectReference<User>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) :
    Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny): Unit = obj.run {
        // This fails before anything is copied or written if the User object is no longer valid.
        checkValid()
        // mediator and owner are read once into locals, so the owner check and the copy below use
        // the same values.
        val mediator = mediator
        val owner = owner
        // An object that already has a reference must share this object's owner, or require throws
        // IllegalArgumentException with the findLatest hint. An object without a reference is
        // copied with updatePolicy, and cache is passed on to copyToRealm.
        @Suppress("USELESS_CAST")
        val value = (realmValue.asRealmObject(BaseRealmObject::class) as BaseRealmObject?)
            ?.let { unmanagedValue ->
                unmanagedValue
                    .realmObjectReference
                    ?.let { ref ->
                        require(ref.owner == owner) {
                            "Cannot import an outdated object. Use findLatest(object) to " +
                                "find an\n" +
                                "up-to-date version of the object in the given context " +
                                "before importing\n" +
                                "it."
                        }
                        // An object that is already managed by the same owner is used as it is,
                        // without a copy.
                        unmanagedValue
                    } ?: copyToRealm(mediator, owner.asValidLiveRealmReference(), unmanagedValue, updatePolicy, cache)
            }
            ?.run { realmObjectReference }
        // The allocator holds the native memory for the transport, and the finally block frees it
        // even when the write throws.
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
            allocator.free()
        }
    }
}
