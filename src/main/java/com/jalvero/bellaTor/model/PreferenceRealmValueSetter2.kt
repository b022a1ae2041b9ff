// Realm's internal API is used here, as in the code its compiler plugin generates
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writes an already converted transport value to the property with this key, with no owner check
 * and no copy.
 */
public class PreferenceRealmValueSetter2(
    private val obj: RealmObjectReference<Preference>,
    private val key: Long
) : kotlin.jvm.functions.Function1<RealmValue, Unit> {
    override fun invoke(realmValue: RealmValue): Unit =
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
}
