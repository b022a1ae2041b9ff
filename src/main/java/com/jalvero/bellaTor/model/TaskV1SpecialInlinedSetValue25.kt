@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writes an already converted RealmValue under key. No validity or ownership check is done here.
 */
class TaskV1SpecialInlinedSetValue25(private val obj: RealmObjectReference<TaskV1>, private val key: Long) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
