/*
 * Replaces a list-valued property of a managed Note with the elements of the RealmAny held in
 * `value`, working on the native list directly. Suppressing the visibility checks lets the file
 * call internal Realm members. Invoking it does three steps in order: it sets property `key` to a
 * list and gets its handle, clears that list, and inserts every element from index 0. It passes
 * updatePolicy and cache on to the insert.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class NoteListSetValue43(
    private val obj: io.realm.kotlin.internal.RealmObjectReference<com.jalvero.bellaTor.model.Note>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        // realm_set_list makes the property at `key` hold a list and returns the native handle
        // that the clear and the insert both act on.
        val oldValue: NativePointer<io.realm.kotlin.internal.interop.RealmListT> =
            io.realm.kotlin.internal.interop.RealmInterop.realm_set_list(
                this@NoteListSetValue43.obj.objectPointer,
                io.realm.kotlin.internal.interop.PropertyKey(this@NoteListSetValue43.key),
            )
        // Clearing before inserting means the property ends up with only the elements of `value`,
        // with no entries left over.
        io.realm.kotlin.internal.interop.RealmInterop.realm_list_clear(oldValue)
        // The cast throws ClassCastException if `value` is not a RealmAny. The result returned is
        // whatever insertAll returns.
        return io.realm.kotlin.internal.realmAnyListOperator(
            this@NoteListSetValue43.obj.mediator,
            this@NoteListSetValue43.obj.owner,
            oldValue,
            false,
            false,
        ).insertAll(
            0,
            (this@NoteListSetValue43.value as RealmAny).asList(),
            this@NoteListSetValue43.updatePolicy,
            this@NoteListSetValue43.cache,
        )
    }
}
