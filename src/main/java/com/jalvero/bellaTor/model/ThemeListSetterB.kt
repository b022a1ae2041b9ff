// Realm's internal helpers are called directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the list stored in the property numbered key on obj with the elements of value. The
 * value must be a RealmAny holding a list, and insertAll's result is returned.
 */
internal class ThemeListSetterB(
    private val obj: RealmObjectReference<*>, private val key: Long, private val value: Any?,
    private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        val listPtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing the native list before inserting leaves exactly the elements of value
        // afterwards.
        RealmInterop.realm_list_clear(listPtr)
        val list = realmAnyListOperator(obj.mediator, obj.owner, listPtr, false, false)

        // Because the list is empty, inserting at index 0 preserves value's order; each element
        // gets the same updatePolicy and cache.
        @Suppress("UNCHECKED_CAST")
        return list.insertAll(0, ((value as RealmAny).asList() as Collection<RealmAny>), updatePolicy, cache)
    }
}
