// Calls into realm-kotlin internal API.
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
 * Replaces the dictionary stored in a RealmAny property of a managed object, selected by key, with
 * the dictionary held in value; nothing is returned.
 */
class ThemeAnyMapSetter28(private val obj: RealmObjectReference<out BaseRealmObject>, private val key: Long, private val value: kotlin.Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : kotlin.Function1<RealmAny, kotlin.Unit> {
    override operator fun invoke(realmValue: RealmAny) {
        val nativeDict: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Emptying the native dictionary first makes putAll leave only the entries of value,
        // rather than merging them with any earlier keys.
        RealmInterop.realm_dictionary_clear(nativeDict)
        val dict = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            nativeDict,
            false,
            false
        )
        // A null or non-RealmAny value fails this cast after the dictionary was already cleared;
        // updatePolicy and cache pass through to putAll unchanged.
        dict.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
