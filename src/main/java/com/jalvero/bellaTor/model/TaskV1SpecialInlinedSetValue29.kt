@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Stores an already converted RealmValue under key on obj. No checks are made before writing.
 */
class TaskV1SpecialInlinedSetValue29(private val obj: RealmObjectReference<TaskV1>, private val key: Long) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
