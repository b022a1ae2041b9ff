/*
 * Replaces a list property of a TaskV1 row with the list held in the stored value; the RealmAny
 * given to invoke is unused, and insertAll's result is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject

class TaskV1SpecialSetValue91 (private val obj: RealmObjectReference<TaskV1>,
  private val key: PropertyKey,
  private val value: kotlin.Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) :
    kotlin.Function1<io.realm.kotlin.types.RealmAny, kotlin.Any> {
    override fun invoke(realmValue: io.realm.kotlin.types.RealmAny): kotlin.Any {
        // The native list is emptied first, so inserting from index 0 leaves just the new elements
        // in order; a stored value that is not a RealmAny fails the cast.
        return io.realm.kotlin.internal.realmAnyListOperator(obj.`mediator`, obj.`owner`, io.realm.kotlin.internal.interop.RealmInterop.realm_set_list(obj.`objectPointer`, key).also {
            io.realm.kotlin.internal.interop.RealmInterop.realm_list_clear(it)
        }, false, false).insertAll(0, (value as io.realm.kotlin.types.RealmAny).asList(), updatePolicy, cache)
    }
}
