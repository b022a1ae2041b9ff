/*
 * Writes the entries of the RealmAny held in `value` into a dictionary-valued property of a
 * managed Note, replacing what was there. The suppressed visibility checks let it reach Realm's
 * internal map operator and interop calls. Invoking it sets property `key` to a dictionary and
 * takes its handle, clears the dictionary and then inserts all entries. updatePolicy and cache are
 * passed through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class NoteMapSetValue44(
    private val obj: io.realm.kotlin.internal.RealmObjectReference<com.jalvero.bellaTor.model.Note>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // The returned native handle names the dictionary now stored at `key`. Both later steps
        // operate on it.
        val oldValue: NativePointer<io.realm.kotlin.internal.interop.RealmMapT> =
            io.realm.kotlin.internal.interop.RealmInterop.realm_set_dictionary(
                this@NoteMapSetValue44.obj.objectPointer,
                io.realm.kotlin.internal.interop.PropertyKey(this@NoteMapSetValue44.key),
            )
        // Without this clear, entries from before the call whose keys are missing from `value`
        // would remain.
        io.realm.kotlin.internal.interop.RealmInterop.realm_dictionary_clear(oldValue)
        // ClassCastException is thrown here if `value` does not hold a RealmAny.
        io.realm.kotlin.internal.realmAnyMapOperator(
            this@NoteMapSetValue44.obj.mediator,
            this@NoteMapSetValue44.obj.owner,
            oldValue,
            false,
            false,
        ).putAll(
            (
                this@NoteMapSetValue44.value as RealmAny
                ).asDictionary(),
            this@NoteMapSetValue44.updatePolicy,
            this@NoteMapSetValue44.cache,
        )
    }
}
