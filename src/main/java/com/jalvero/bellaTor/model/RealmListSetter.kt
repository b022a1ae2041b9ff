/*
 * Replaces a list property of a managed Realm object with the elements of a captured RealmAny
 * value. Invoking it fetches the native list for the stored property key and clears it. It then
 * inserts every element of the captured value's list, using the update policy and cache given at
 * construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Realm's object helpers are internal to the library

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class RealmListSetter(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
    private val `value`: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Any> {
    public override operator fun invoke(realmValue: RealmAny): Any {
        val list: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_list_clear(list)
        // Because the list was just cleared, inserting at index 0 keeps the value's element order,
        // and insertAll's result is returned unchanged.
        return realmAnyListOperator(obj.mediator, obj.owner, list, false, false).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
