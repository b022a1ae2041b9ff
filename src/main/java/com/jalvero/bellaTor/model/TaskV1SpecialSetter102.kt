/*
 * Binds one object-link property of a managed TaskV1 into a function over RealmAny. Each call
 * extracts the object, refuses a managed object whose owner differs from this object's owner, and
 * copies an unmanaged object into the realm with the captured updatePolicy and cache. It then
 * stores a link to the managed reference through a native allocator that is freed in a finally
 * block, even on failure.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.getRealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Stores the object held by a RealmAny in the property, copying unmanaged objects into the realm first.
class TaskV1SpecialSetter102(
    private val `obj`: io.realm.kotlin.internal.RealmObjectReference<TaskV1>,
    private val key: kotlin.Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<kotlin.Any, kotlin.Any>,
) : Function1<RealmAny, Unit> {
    override operator fun invoke(realmValue: RealmAny): Unit {
        // The value is kept nullable so that the null case flows through to the transport.
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // The target is checked before its mediator and owner are read and before any copy is
        // made.
        `obj`.checkValid()
        val mediator = `obj`.mediator
        val owner = `obj`.owner
        if (value != null) {
            val reference = value.getRealmObjectReference()
            if (reference != null) {
                // An object managed by a different owner is rejected, and the exception leaves the
                // property untouched.
                if (reference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // A missing reference means the object is unmanaged. It is replaced by its managed
                // copy, and that copy's reference is the one that gets linked.
                value = mediator.copyToRealm(owner.asValidLiveRealmReference(),
                        value, updatePolicy, cache)
            }
        }
        // The allocator owns the native memory behind the transport value for this single write.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            // If value is null, a null reference is passed to realmObjectTransport.
            RealmObjectHelper.setValueTransportByKey(`obj`, PropertyKey(key),
                    allocator.realmObjectTransport(value?.getRealmObjectReference()))
        } finally {
            // The tracked memory is released here whether or not the write succeeded.
            allocator.free()
        }
    }
}
