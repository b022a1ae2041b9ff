/*
 * Assigns an object stored in a RealmAny to a link property of a managed Preference, identified by
 * a numeric key. The call validates the parent, then brings the object into the realm. An
 * unmanaged object is copied using the stored update policy and cache, and a managed one from
 * another owner is refused. The resulting native reference is written via a transport built by a
 * per-call allocator.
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

public class PreferenceSetValue66(
	private val obj: RealmObjectReference<Preference>,
	private val key: Long,
	private val updatePolicy: UpdatePolicy,
	private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
	override fun invoke(realmValue: RealmAny) {
		var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
		obj.checkValid()
		val mediator = obj.mediator
		val owner = obj.owner
		// Unmanaged objects are copied into the realm first; managed ones must belong to the same version
		if (value != null) {
			val reference = value.realmObjectReference
			if (reference != null) {
				if (reference.owner != owner) {
					throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
				}
			} else {
				// asValidLiveRealmReference requires the owner to be a live realm; the copied
				// managed object then replaces the unmanaged one.
				value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
			}
		}
		val valueReference = value?.realmObjectReference
		val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
		try {
			// The cast lets the allocator build a link transport from the managed reference.
			RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(valueReference as RealmObjectInterop?))
		} finally {
			allocator.free()
		}
	}
}
