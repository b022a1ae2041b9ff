/*
 * Replaces a dictionary property of a managed Realm object with the entries of a captured RealmAny
 * dictionary. The suppressed visibility checks let it call internal interop and the map operator;
 * each invocation fetches the native dictionary by property key, clears it, then puts every
 * captured entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class AnyMapSetterOne(
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : Function1<RealmAny, Unit> {

    override operator fun invoke(realmValue: RealmAny) {
        val obj = this.obj
        val key = this.key
        val realmMap = io.realm.kotlin.internal.interop.RealmInterop.realm_set_dictionary(
            obj.objectPointer,
            PropertyKey(key),
        )
        // Clearing first removes keys absent from the new dictionary; putAll alone would only add
        // or overwrite entries.
        io.realm.kotlin.internal.interop.RealmInterop.realm_dictionary_clear(realmMap)
        io.realm.kotlin.internal.realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            realmMap,
            false,
            false
        ).putAll((this.value as RealmAny).asDictionary(), this.updatePolicy, this.cache)
    }
}
