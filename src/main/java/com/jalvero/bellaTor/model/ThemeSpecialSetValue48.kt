/*
 * Overwrites a dictionary-typed Theme property: invoke makes the property at the column key a
 * native dictionary, empties it, and refills it from the captured value through a RealmAny map
 * operator bound to obj's mediator and owner.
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
import io.realm.kotlin.types.RealmAny

// Replaces the stored dictionary with the entries of the given RealmAny value.
@Suppress("UNCHECKED_CAST")
class ThemeSpecialSetValue48(
    private val obj: RealmObjectReference<Theme>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any, Any?>,
) : Function1<RealmAny, kotlin.Unit> {
    override fun invoke(realmValue: RealmAny) {
        val ptr: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first means keys absent from the new value do not survive the write.
        RealmInterop.realm_dictionary_clear(ptr)

        // The cast fails if value is null or not a RealmAny; updatePolicy and the shared cache
        // decide how object entries are copied in.
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            ptr,
            false,
            false,
        ).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
