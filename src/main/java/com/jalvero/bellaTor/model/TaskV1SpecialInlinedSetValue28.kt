@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the dictionary in a RealmAny property under key with the entries of value. The
 * realmValue argument is unused.
 */
class TaskV1SpecialInlinedSetValue28(private val obj: RealmObjectReference<TaskV1>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val internalMapPointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first removes old keys missing from the new map. Merging alone would leave them
        // in place.
        RealmInterop.realm_dictionary_clear(internalMapPointer)
        val internalMap = realmAnyMapOperator(obj.mediator, obj.owner, internalMapPointer, false, false)
        // Throws unless value is a non-null RealmAny. updatePolicy governs how existing objects
        // are handled.
        internalMap.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
