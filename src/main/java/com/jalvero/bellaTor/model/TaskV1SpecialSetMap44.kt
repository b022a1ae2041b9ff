/*
 * Replaces the dictionary stored in a RealmAny property of a managed TaskV1 with the dictionary
 * carried in the captured value. The Suppress annotation allows calls into Realm's internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

public class TaskV1SpecialSetMap44(
    private val obj: RealmObjectReference<TaskV1>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        val nativeMap = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing the new dictionary first means that putAll yields exactly the source entries
        // and no leftovers.
        RealmInterop.realm_dictionary_clear(nativeMap)
        // The entries come from the constructor's value, which must be a RealmAny or the cast
        // throws, and not from realmValue.
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            nativeMap,
            false,
            false,
        ).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
