// Realm's internal API is used here, as in the code its compiler plugin generates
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
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Sets one object-link property of a managed Preference from a RealmAny, importing the target
 * first when it is not yet managed.
 */
public class PreferenceObjectSetter3(
    private val obj: RealmObjectReference<Preference>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : kotlin.jvm.functions.Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // A null result leads to the link being cleared, since a null reference is then passed on
        // below.
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Checked before mediator and owner are read, so a deleted or closed Preference fails here
        // rather than partway through the write.
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        if (value != null) {
            val valueReference = value.realmObjectReference
            if (valueReference != null) {
                // A managed target must share the Preference's owning realm reference; one held by
                // any other reference is rejected before anything is written.
                if (valueReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // Unmanaged objects are copied into the realm before being linked
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // Native memory for the transport value is tracked here and released in the finally block,
        // even when the write throws.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(value?.realmObjectReference)
            )
        } finally {
            allocator.free()
        }
    }
}
