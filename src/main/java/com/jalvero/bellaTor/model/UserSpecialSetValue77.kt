/*
 * Writes a RealmValue that has already been converted into the User property named by key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Lambda [UserSpecialSetValue77] for setting a field from an already converted value
 */
class UserSpecialSetValue77(
    private val obj: RealmObjectReference<User>,
    private val key: Long
) : Function1<RealmValue, Unit> {
    override fun invoke(realmValue: RealmValue): Unit = obj.run {
        // The transport is passed through unchanged, and this User reference is the target,
        // because run supplies it as the receiver.
        RealmObjectHelper.setValueTransportByKey(
            this,
            PropertyKey(key),
            realmValue
        )
    }
}
