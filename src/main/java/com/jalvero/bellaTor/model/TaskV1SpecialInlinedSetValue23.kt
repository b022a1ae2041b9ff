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
 * Replaces the list held in a RealmAny property under key with the elements of value. The
 * realmValue argument is not read.
 */
class TaskV1SpecialInlinedSetValue23(private val obj: RealmObjectReference<TaskV1>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        val internalListPointer: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first makes the result equal the new list. Otherwise the elements would be
        // inserted in front of the old ones.
        RealmInterop.realm_list_clear(internalListPointer)
        val internalList = realmAnyListOperator(obj.mediator, obj.owner, internalListPointer, false, false)
        // Throws unless value is a non-null RealmAny. Returns whatever insertAll returns.
        return internalList.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
