/*
 * Replaces the elements of a list property on a managed Realm object, found by its numeric
 * property key, with the list held in a captured RealmAny, using the library's internal interop
 * under suppressed visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class AnyListSetterOne(
    private val obj: io.realm.kotlin.internal.RealmObjectReference<BaseRealmObject>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: io.realm.kotlin.internal.UnmanagedToManagedObjectCache
) : Function1<RealmAny, Any?> {
    override fun invoke(realmValue: RealmAny): Any? {
        val obj = this.obj
        val key = this.key
        val realmList = io.realm.kotlin.internal.interop.RealmInterop.realm_set_list(
            obj.objectPointer, PropertyKey(key)
        )
        // Clearing comes before inserting, so after the call the list holds only the new elements,
        // starting at index 0.
        io.realm.kotlin.internal.interop.RealmInterop.realm_list_clear(realmList)

        return io.realm.kotlin.internal.realmAnyListOperator(
            obj.mediator,
            obj.owner,
            realmList,
            false,
            false
        ).insertAll(0, (this.value as RealmAny).asList(), this.updatePolicy, this.cache)
    }
}
