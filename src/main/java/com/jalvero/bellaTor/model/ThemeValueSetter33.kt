// Calls into realm-kotlin internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

/**
 * Writes an already converted RealmValue into the property of a managed object selected by key.
 */
class ThemeValueSetter33(private val obj: RealmObjectReference<out BaseRealmObject>, private val key: Long) : kotlin.Function1<RealmValue, kotlin.Unit> {
    override operator fun invoke(realmValue: RealmValue) {
        // No conversion or validation happens here; realmValue goes to setValueTransportByKey
        // exactly as given.
        RealmObjectHelper.setValueTransportByKey(
            obj,
            PropertyKey(key),
            realmValue
        )
    }
}
