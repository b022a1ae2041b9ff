/*
 * Exposes the timezone property of TaskV1 as a mutable property reference. Get returns the stored
 * String or null unchanged, and both accessors cast the untyped receiver to TaskV1, so a receiver
 * of another type throws ClassCastException.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1TimezoneField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "timezone",
    "getTimezone()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1).timezone

    /**
     * Null is stored because the cast is to nullable String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1).timezone = value as String?
    }
}
