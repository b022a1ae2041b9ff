/*
 * Replaces a dictionary property of a managed Realm object with the entries of the stored RealmAny
 * value, through internal library members that the file-level suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class TaskV1SpecialDictSetter56(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val dictionaryReference = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing before putAll makes this a full replacement, so keys missing from the new value
        // are dropped.
        RealmInterop.realm_dictionary_clear(dictionaryReference)
        // A null value fails at the !! and a non-RealmAny one fails at the cast, both after the
        // clear has already run.
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            dictionaryReference,
            false,
            false
        ).putAll((value as RealmAny?)!!.asDictionary(), updatePolicy, cache)
    }
}
