// Realm's internal API is used directly, as the inlined setter does
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

/**
 * Callback that stores a link to the object carried by `realmValue` in the object-typed property
 * `key` of `receiver`, first making that object managed by the same owner if needed.
 */
class UserDataSetObjectValue18(private val `receiver`: RealmObjectReference<*>, private val key: Long, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // This can be null; in that case the copy and owner checks are skipped and a null
        // reference is what gets written.
        val unmanagedValue: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)

        // The receiver is validated before its mediator and owner are read, so an invalid receiver
        // fails before anything is copied.
        `receiver`.checkValid()
        val mediator = `receiver`.mediator
        val owner = `receiver`.owner

        // Unmanaged objects are copied into the realm first
        val managedValue = unmanagedValue?.let {
            val objectReference: RealmObjectReference<*>? = it.realmObjectReference
            if (objectReference == null) {
                // An unmanaged object has no reference, so a managed copy is made in the
                // receiver's realm, and that copy is what gets linked.
                copyToRealm(mediator, owner.asValidLiveRealmReference(), it, updatePolicy, cache)
            } else {
                // Only objects of the same realm version can be linked
                if (objectReference.owner != owner) {
                    // An already-managed object is accepted only when its owner equals the
                    // receiver's owner; for example, one read in an earlier transaction is
                    // rejected here.
                    throw IllegalArgumentException(
                        """
                        Cannot import an outdated object. Use findLatest(object) to find an
                        up-to-date version of the object in the given context before importing
                        it.
                        """.trimIndent()
                    )
                }
                it
            }
        }
        // For a freshly copied object this is the copy's reference, not the original's.
        val managedObjRef = managedValue?.realmObjectReference

        // The allocator backs the native transport value; `finally` frees it even when the set
        // throws, so the transport is never used after this block.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(`receiver`, PropertyKey(key), allocator.realmObjectTransport(managedObjRef))
        } finally {
            allocator.free()
        }
    }
}
