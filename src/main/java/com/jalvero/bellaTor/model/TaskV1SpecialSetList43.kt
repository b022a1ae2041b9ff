/*
 * Replaces the list stored in a RealmAny property of a managed TaskV1 with the list inside the
 * captured value. The Suppress annotation lets this file call internal members of the Realm
 * library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

public class TaskV1SpecialSetList43(
    private val obj: RealmObjectReference<TaskV1>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : Function1<RealmAny, Any> {
    override fun invoke(realmValue: RealmAny): Any {
        val nativeList = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first means the property ends up holding only the new elements, starting at
        // index 0.
        RealmInterop.realm_list_clear(nativeList)
        // The elements come from the constructor's value and not from realmValue, so value must be
        // a RealmAny or the cast throws ClassCastException.
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativeList,
            false,
            false,
        ).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
