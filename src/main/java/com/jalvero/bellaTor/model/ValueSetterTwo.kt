/*
 * Stores a ready-made RealmValue into a single property of a managed Realm object, picked by its
 * numeric property key, with invoke simply forwarding to the private writer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

class ValueSetterTwo(
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: Long
) : Function1<RealmValue, Unit> {

    override operator fun invoke(o: RealmValue) {
        setValueTransport(o)
    }

    /**
     * Private, so invoke is the only way in from outside the class.
     */
    private fun setValueTransport(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
