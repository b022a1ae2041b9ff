/*
 * Binds one property of a managed TaskV1, named by a Long key, into a function over RealmValue.
 * The caller converts the value first, and each call only wraps the key in a PropertyKey and hands
 * both to RealmObjectHelper.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

// Writes an already converted transport value into the property.
class TaskV1SpecialSetter1(
    private val `obj`: io.realm.kotlin.internal.RealmObjectReference<TaskV1>,
    private val key: kotlin.Long,
) : Function1<RealmValue, Unit> {
    /**
     * A new PropertyKey is built from key on every call, and no validity or ownership check
     * happens here.
     */
    override operator fun invoke(realmValue: RealmValue): Unit =
            RealmObjectHelper.setValueTransportByKey(`obj`, PropertyKey(key), realmValue)
}
