// Uses Realm's internal object API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

/**
 * Callback that replaces a list property of obj with the elements of the captured value, which
 * must be a RealmAny holding a list; the invoke argument is unused.
 */
internal class TagSetValueLambda11(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
): Function1<RealmAny, Any?> {
    override operator fun invoke(realmValue: RealmAny): Any? {
        val listPtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first means the list ends up holding exactly the new elements, in order,
        // starting at index 0, with nothing left from before.
        RealmInterop.realm_list_clear(listPtr)
        val realmAny: RealmAny = value as RealmAny
        return realmAnyListOperator(obj.mediator, obj.owner, listPtr, false, false)
            .insertAll(0, realmAny.asList(), updatePolicy, cache)
    }
}
