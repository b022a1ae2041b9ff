// Calls into realm-kotlin internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the list stored in a RealmAny property of a managed object, selected by key, with the
 * list held in value, and returns whatever insertAll returns.
 */
class ThemeAnyListSetter3(private val obj: RealmObjectReference<out BaseRealmObject>, private val key: Long, private val value: kotlin.Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : kotlin.Function1<RealmAny, kotlin.Any?> {
    override operator fun invoke(realmValue: RealmAny): kotlin.Any? {
        val nativeList: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Emptying the native list before inserting at index 0 makes the result hold just the
        // elements of value, in their order.
        RealmInterop.realm_list_clear(nativeList)
        val operator = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativeList,
            false,
            false
        )
        // The cast runs after the clear, so a null or non-RealmAny value throws with the list
        // already emptied.
        return operator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
