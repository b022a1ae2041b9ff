/*
 * Replaces a list-typed Theme property: invoke makes the property at the column key a native list,
 * empties it, and inserts the captured value's elements through a RealmAny list operator tied to
 * obj's mediator and owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

// Replaces the stored list with the elements of the given RealmAny value.
@Suppress("UNCHECKED_CAST")
class ThemeSpecialSetValue51(
    private val obj: RealmObjectReference<Theme>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<Any, Any?>,
) : Function1<RealmAny, Any> {
    override fun invoke(realmValue: RealmAny): Any {
        val ptr: NativePointer<RealmListT> =
            RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Emptying the list first means no old elements stay behind the new ones.
        RealmInterop.realm_list_clear(ptr)

        // Inserting at index 0 into the empty list keeps source order; whatever insertAll returns
        // is passed back, and the cast fails if value is null or not a RealmAny.
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            ptr,
            false,
            false,
        ).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
