/*
 * Swaps the whole contents of a list property on a managed Realm object for the elements of a
 * captured RealmAny list, fetched by property key through the internal interop layer that the
 * suppressed visibility checks expose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class AnyListSetterTwo(
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : Function1<RealmAny, Any?> {

    override operator fun invoke(realmValue: RealmAny): Any? {
        val obj: RealmObjectReference<BaseRealmObject> = this.obj
        val key = this.key
        val coll = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // The list is emptied before inserting, so the insert at index 0 yields exactly the new
        // elements rather than new followed by old.
        RealmInterop.realm_list_clear(coll)
        // The captured update policy and cache are handed to insertAll; the cast throws for a null
        // or non-RealmAny value.
        return realmAnyListOperator(obj.mediator,
            obj.owner,
            coll,
            false, false).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
