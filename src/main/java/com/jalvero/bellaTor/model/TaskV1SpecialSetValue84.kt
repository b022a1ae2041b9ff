/*
 * Replaces a dictionary property of a TaskV1 row with the dictionary held in the stored value; the
 * RealmAny passed to invoke is never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject

class TaskV1SpecialSetValue84 (private val obj: RealmObjectReference<TaskV1>,
  private val key: PropertyKey,
  private val value: kotlin.Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) :
    kotlin.Function1<io.realm.kotlin.types.RealmAny, kotlin.Unit> {
    override fun invoke(realmValue: io.realm.kotlin.types.RealmAny) {
        // The native dictionary is cleared before putAll, so only the new entries remain and no
        // old key survives; a stored value that is not a RealmAny fails the cast.
        io.realm.kotlin.internal.realmAnyMapOperator(obj.`mediator`, obj.`owner`, io.realm.kotlin.internal.interop.RealmInterop.realm_set_dictionary(obj.`objectPointer`, key).also {
            io.realm.kotlin.internal.interop.RealmInterop.realm_dictionary_clear(it)
        }, false, false).putAll((value as io.realm.kotlin.types.RealmAny).asDictionary(), updatePolicy, cache)
    }
}
