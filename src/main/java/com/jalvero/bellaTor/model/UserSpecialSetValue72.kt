/*
 * Replaces the User property named by key with a dictionary built from the captured value. invoke
 * creates a dictionary in that property, clears it, and then puts every entry of value, read as a
 * RealmAny dictionary, through an operator bound to this object's mediator and owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Lambda [UserSpecialSetValue72] for setting a RealmAny dictionary field
 */
class UserSpecialSetValue72(
    private val obj: RealmObjectReference<User>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny): Unit = obj.run {
        // putAll alone would keep old keys, so the clear is needed; an old {a, b} with a new {b,
        // c} ends as {b, c}, not {a, b, c}.
        val mapPtr =
            RealmInterop.realm_set_dictionary(objectPointer, PropertyKey(key))
                .also { RealmInterop.realm_dictionary_clear(it) }
        realmAnyMapOperator(
            mediator,
            owner,
            mapPtr,
            false,
            false
        ).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
