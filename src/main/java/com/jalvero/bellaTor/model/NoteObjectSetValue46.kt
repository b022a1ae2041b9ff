/*
 * Writes a to-one object link on a managed Note from the object inside a RealmAny. The call first
 * extracts the object and checks that the Note is valid. A target that is already managed must
 * share the Note's owner or the call throws; an unmanaged target is copied in with updatePolicy
 * and cache. The final reference, which is null if there is no object, is wrapped into a transport
 * by a memory-tracking allocator and stored at property `key`. A finally block releases the
 * allocator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class NoteObjectSetValue46(
    private val obj: io.realm.kotlin.internal.RealmObjectReference<com.jalvero.bellaTor.model.Note>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // If there is no object, realmObject stays null, bypasses the import branch and ends up as
        // a null link.
        var realmObject: BaseRealmObject? = realmValue.asRealmObject(
            io.realm.kotlin.types.BaseRealmObject::
                class,
        )
        // This runs before any copyToRealm, so an invalid Note causes a failure without importing
        // anything.
        this@NoteObjectSetValue46.obj.checkValid()
        val mediator = this@NoteObjectSetValue46.obj.mediator
        val owner = this@NoteObjectSetValue46.obj.owner
        // A managed object must belong to the same realm version; an unmanaged one is copied in first.
        if (realmObject != null) {
            val objectReference = realmObject.realmObjectReference
            if (objectReference != null) {
                if (objectReference.owner != owner) {
                    // Rejects a managed object owned by a different owner than the Note. The
                    // property is left unchanged.
                    throw IllegalArgumentException(
                        "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.",
                    )
                }
            } else {
                // After copyToRealm, realmObject points at the managed copy, whose reference is
                // what gets linked.
                realmObject = copyToRealm(
                    mediator,
                    owner.asValidLiveRealmReference(),
                    realmObject,
                    this@NoteObjectSetValue46.updatePolicy,
                    this@NoteObjectSetValue46.cache,
                )
            }
        }
        val newReference = if (realmObject != null) realmObject.realmObjectReference else null
        // The transport built from this allocator refers to native memory it tracks, which is why
        // it is freed only after the write.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                this@NoteObjectSetValue46.obj,
                io.realm.kotlin.internal.interop.PropertyKey(this@NoteObjectSetValue46.key),
                allocator.realmObjectTransport(newReference),
            )
        } finally {
            // Runs on both success and exception, so the tracked native memory is always released.
            allocator.free()
        }
    }
}
