// Realm's internal API is used here, as in the code its compiler plugin generates
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces one list-valued property of a managed Preference with the elements of the stored value,
 * using the update policy and object cache for any objects it copies.
 */
public class PreferenceListSetter(
    private val obj: RealmObjectReference<Preference>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : kotlin.jvm.functions.Function1<RealmAny, Any> {
    override fun invoke(realmValue: RealmAny): Any {
        val pointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Emptied first so the property ends up holding only the new elements.
        RealmInterop.realm_list_clear(pointer)
        val op = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            pointer,
            false,
            false
        )
        // Throws unless value is a RealmAny holding a list; elements are inserted from index 0 in
        // their original order.
        return op.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
