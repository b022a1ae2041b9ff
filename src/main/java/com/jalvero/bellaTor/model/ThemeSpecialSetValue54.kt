/*
 * Stores a realm object unwrapped from a RealmAny in a Theme property. Invoke checks obj, makes
 * sure the object is managed by obj's own realm, and writes its reference with a short-lived
 * native allocator. An object that is already managed is used directly, while an unmanaged one is
 * copied in first using the stored update policy and cache.
 */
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

// Stores the object held by the given RealmAny, copying unmanaged objects into the realm first.
@Suppress("UNCHECKED_CAST")
class ThemeSpecialSetValue54(
    private val obj: RealmObjectReference<Theme>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any, Any?>,
) : Function1<RealmAny, kotlin.Unit> {
    override fun invoke(realmValue: RealmAny) {
        // When this is null, the branch below yields null and a null object transport is written.
        val importedValue: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Fails at once if obj has become invalid, before anything is copied into the realm.
        obj.checkValid()
        val tmpMediator = obj.mediator
        val tmpOwner = obj.owner
        val managedValue: BaseRealmObject? = if (importedValue != null) {
            val importedRef = importedValue.realmObjectReference
            if (importedRef != null) {
                // Objects owned by a different realm instance or version are refused here with
                // IllegalArgumentException.
                require(importedRef.owner == tmpOwner) {
                    """
                        Cannot import an outdated object. Use findLatest(object) to find an
                        up-to-date version of the object in the given context before importing
                        it.
                    """.trimIndent()
                }
                importedValue
            } else {
                // The cache is shared across the copy, so an object already copied in the same
                // operation is reused rather than added again.
                copyToRealm(
                    tmpMediator,
                    tmpOwner.asValidLiveRealmReference(),
                    importedValue,
                    updatePolicy,
                    cache,
                )
            }
        } else {
            null
        }
        // The native memory behind the transport lives only until the finally block frees it,
        // whether or not the write succeeds.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(managedValue?.realmObjectReference),
            )
        } finally {
            allocator.free()
        }
    }
}
