/*
 * Replaces a list property of a managed Preference with the elements of the stored RealmAny list.
 * The call gets the native list for the key, clears it, and inserts all stored elements at the
 * front through a RealmAny list operator. The update policy and cache apply to object elements,
 * and the insertAll result is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class PreferenceSetValue67(
	private val obj: RealmObjectReference<Preference>,
	private val key: Long,
	private val value: Any?,
	private val updatePolicy: UpdatePolicy,
	private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Any> {
	override fun invoke(realmValue: RealmAny): Any {
		val list: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
		// Clearing first ensures the list holds only the new elements afterwards.
		RealmInterop.realm_list_clear(list)
		// Requires value to be a non-null RealmAny, or the cast throws.
		return realmAnyListOperator(obj.mediator, obj.owner, list, false, false).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
	}
}
