// Realm's internal API is used here, as in the code its compiler plugin generates
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces one dictionary-valued property of a managed Preference with the entries of the stored
 * value, using the update policy and object cache for any objects it copies.
 */
public class PreferenceMapSetter(
    private val obj: RealmObjectReference<Preference>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : kotlin.jvm.functions.Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        val pointer = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Emptied first so keys absent from the new value do not survive.
        RealmInterop.realm_dictionary_clear(pointer)
        val op = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            pointer,
            false,
            false
        )
        // Throws unless value is a RealmAny holding a dictionary; each entry is put under its own
        // key.
        op.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
