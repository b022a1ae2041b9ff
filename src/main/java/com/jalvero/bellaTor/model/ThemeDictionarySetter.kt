// Realm's internal helpers are called directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the dictionary stored in the property numbered key on obj with the entries of value.
 * The value must be a RealmAny that holds a dictionary, or the cast throws ClassCastException.
 */
internal class ThemeDictionarySetter(
    private val obj: RealmObjectReference<*>, private val key: Long, private val value: Any?,
    private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // realm_set_dictionary returns a native pointer to the property's dictionary. Clearing it
        // first means no key from the old contents survives unless value also has it.
        val mapPtr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_dictionary_clear(mapPtr)
        val dictionary = realmAnyMapOperator(obj.mediator, obj.owner, mapPtr, false, false)

        // Each entry is written through the operator, with updatePolicy and cache passed along
        // unchanged.
        @Suppress("UNCHECKED_CAST")
        dictionary.putAll(((value as RealmAny).asDictionary() as Map<String, RealmAny>), updatePolicy, cache)
    }
}
