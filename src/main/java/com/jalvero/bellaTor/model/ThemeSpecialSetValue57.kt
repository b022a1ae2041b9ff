/*
 * Writes a given transport value unchanged into a Theme property, which is identified by its
 * column key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

@Suppress("UNCHECKED_CAST")
class ThemeSpecialSetValue57(
    private val obj: RealmObjectReference<Theme>,
    private val key: Long,
) : Function1<RealmValue, kotlin.Unit> {
    /**
     * The value goes to setValueTransportByKey as is, so the caller must supply one of the
     * property's type.
     */
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
