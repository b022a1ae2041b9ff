/*
 * Replaces the contents of the User property named by key with a list built from the captured
 * value. invoke opens a list in that property, empties it, and then inserts the elements of value
 * as a RealmAny list through an operator bound to this object's mediator and owner.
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

/**
 * Lambda [UserSpecialSetValue7] for setting a RealmAny list field
 */
class UserSpecialSetValue7(
    private val obj: RealmObjectReference<User>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Any> {
    override fun invoke(realmValue: RealmAny): Any = obj.run {
        // The list is cleared first, so inserting at index 0 leaves only the new elements; a
        // two-element value gives a two-element list.
        val listPtr =
            RealmInterop.realm_set_list(objectPointer, PropertyKey(key))
                .also { RealmInterop.realm_list_clear(it) }
        realmAnyListOperator(
            mediator,
            owner,
            listPtr,
            false,
            false
        ).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
