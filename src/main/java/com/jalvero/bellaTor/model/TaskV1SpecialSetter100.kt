/*
 * Binds one dictionary property of a managed TaskV1, together with a captured RealmAny value, into
 * a function. Each call points the property at its dictionary, empties it, and then puts in every
 * entry of the captured value's dictionary using the captured updatePolicy and cache.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

// Replaces the dictionary stored in the property with the entries of the captured RealmAny value.
class TaskV1SpecialSetter100(
    private val `obj`: io.realm.kotlin.internal.RealmObjectReference<TaskV1>,
    private val key: kotlin.Long,
    private val value: kotlin.Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<kotlin.Any, kotlin.Any>,
) : Function1<RealmAny, Unit> {
    override operator fun invoke(realmValue: RealmAny): Unit {
        // The dictionary is looked up fresh from the object pointer and key on each call.
        val pointer = RealmInterop.realm_set_dictionary(`obj`.objectPointer, PropertyKey(key))
        // Clearing first means the property ends up with only the captured entries, not a merge
        // with the old ones.
        RealmInterop.realm_dictionary_clear(pointer)
        // The entries come from the captured value, not from the realmValue argument, and a
        // captured value that is not a RealmAny throws ClassCastException.
        realmAnyMapOperator(`obj`.mediator, `obj`.owner, pointer,
                false, false).putAll(
                (value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
