// Realm's internal API is used directly, as the inlined setter does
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
 * Callback that replaces the list stored in the property `key` of the object behind `receiver`
 * with the elements of the list wrapped in `value`; `updatePolicy` and `cache` are handed
 * unchanged to the insert step.
 */
class UserDataSetListValue15(private val `receiver`: RealmObjectReference<*>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : Function1<RealmAny, Any> {
    override fun invoke(realmValue: RealmAny): Any {
        val mediator = `receiver`.mediator
        val owner = `receiver`.owner

        // A native list handle for the property is obtained first, and it is cleared before
        // inserting so the stored list ends up holding only the new elements, with nothing left
        // over from before.
        val listRef: NativePointer<RealmListT> = RealmInterop.realm_set_list(`receiver`.objectPointer, PropertyKey(key))
        RealmInterop.realm_list_clear(listRef)

        // `value` must be a `RealmAny` wrapping a list, or the cast or `asList()` throws; elements
        // go in from index 0 in their source order, and the result of `insertAll` is returned to
        // the caller.
        val result = realmAnyListOperator(mediator, owner, listRef, false, false).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
        return result
    }
}
