// Relies on internal members of the Realm library.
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
 * Callable that makes the Note property at key a dictionary containing exactly the entries of the
 * captured value. The RealmAny passed to invoke plays no part.
 */
class NoteSpecialSetValue16(
    private val obj: RealmObjectReference<Note>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // Clearing right after realm_set_dictionary drops any entries already there, so putAll
        // produces a full replacement rather than a merge.
        val pointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_dictionary_clear(pointer)
        // value must be a RealmAny that asDictionary can read. updatePolicy and cache are
        // forwarded to putAll for the entries it writes.
        realmAnyMapOperator(obj.mediator, obj.owner, pointer, false, false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
