/*
 * Replaces a RealmAny property with a list: a new list is attached at the property key, emptied,
 * and then filled with the elements held by the constructor's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class PreferenceListSetter99(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any
{
    override fun invoke(realmValue: RealmAny): Any {
        val pointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Emptying it first means only the new elements remain afterwards.
        RealmInterop.realm_list_clear(pointer)
        // Insertion starts at index 0, which keeps the source order. This throws unless value is a
        // non-null RealmAny.
        return realmAnyListOperator(obj.mediator, obj.owner, pointer, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
