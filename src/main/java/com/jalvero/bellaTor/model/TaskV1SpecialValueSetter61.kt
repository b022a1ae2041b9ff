/*
 * Writes an already converted native RealmValue straight into the property of a managed Realm
 * object picked by the stored key, through internal library members reachable via the file-level
 * suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

public class TaskV1SpecialValueSetter61(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
