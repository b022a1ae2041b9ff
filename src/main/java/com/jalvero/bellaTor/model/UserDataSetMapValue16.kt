// Realm's internal API is used directly, as the inlined setter does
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

/**
 * Callback that replaces the dictionary stored in the property `key` of the object behind
 * `receiver` with the entries of the dictionary wrapped in `value`; nothing is returned.
 */
class UserDataSetMapValue16(private val `receiver`: RealmObjectReference<*>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val mediator = `receiver`.mediator
        val owner = `receiver`.owner

        // A native dictionary handle for the property is obtained, then cleared, so keys missing
        // from the new dictionary do not survive from the old one.
        val mapRef: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(`receiver`.objectPointer, PropertyKey(key))
        RealmInterop.realm_dictionary_clear(mapRef)

        // `value` must be a `RealmAny` wrapping a dictionary, or the cast or `asDictionary()`
        // throws; `updatePolicy` and `cache` are passed through to `putAll`.
        realmAnyMapOperator(mediator, owner, mapRef, false, false).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
