// Uses Realm's internal object API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

/**
 * Callback that replaces a dictionary property of obj with the entries of the captured value,
 * which must be a RealmAny holding a dictionary; the invoke argument is unused.
 */
internal class TagSetValueLambda12(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
): Function1<RealmAny, Unit> {
    override operator fun invoke(realmValue: RealmAny) {
        val mapPtr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing before putAll removes keys absent from the new dictionary; putAll imports
        // values with the caller's update policy and cache.
        RealmInterop.realm_dictionary_clear(mapPtr)
        val realmAny: RealmAny = value as RealmAny
        realmAnyMapOperator(obj.mediator, obj.owner, mapPtr, false, false)
            .putAll(realmAny.asDictionary(), updatePolicy, cache)
    }
}
