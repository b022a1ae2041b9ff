/*
 * Replaces a list property of a managed Realm object with the elements of the stored RealmAny
 * value and returns what insertAll reports, through internal library members reachable via the
 * file-level suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class TaskV1SpecialListSetter59(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any? {
    override fun invoke(realmValue: RealmAny): Any? {
        val listReference = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Emptying the list first lets the insert at index 0 rebuild it in the new value's order,
        // with no old elements left behind.
        RealmInterop.realm_list_clear(listReference)
        // A null value fails at the !! after the list is already cleared.
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            listReference,
            false,
            false
        ).insertAll(0, (value as RealmAny?)!!.asList(), updatePolicy, cache)
    }
}
