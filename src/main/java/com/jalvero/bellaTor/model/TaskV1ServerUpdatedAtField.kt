/*
 * Exposes the serverUpdatedAt property of TaskV1, a nullable RealmInstant, as a mutable property
 * reference. Get and set cast the untyped receiver to TaskV1, so a receiver of another type throws
 * ClassCastException instead of being read or written.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1ServerUpdatedAtField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "serverUpdatedAt",
    "getServerUpdatedAt()Lio/realm/kotlin/types/RealmInstant;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1).serverUpdatedAt

    /**
     * The cast is to nullable RealmInstant, so null clears the field.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1).serverUpdatedAt = value as RealmInstant?
    }
}
