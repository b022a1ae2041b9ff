/*
 * Replaces a dictionary property of a managed Preference with the entries of a stored RealmAny
 * dictionary. The call fetches the property's native map, clears it, and then inserts all stored
 * entries through a RealmAny map operator. Object values follow the given update policy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class PreferenceSetValue64(
	private val obj: RealmObjectReference<Preference>,
	private val key: Long,
	private val value: Any?,
	private val updatePolicy: UpdatePolicy,
	private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
	override fun invoke(realmValue: RealmAny) {
		val dictionary: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
		// Emptied before putAll, so the property ends up holding exactly the new entries.
		RealmInterop.realm_dictionary_clear(dictionary)
		// The cast requires value to be a non-null RealmAny.
		realmAnyMapOperator(obj.mediator, obj.owner, dictionary, false, false).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
	}
}
