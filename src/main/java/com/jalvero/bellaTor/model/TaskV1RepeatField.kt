/*
 * Exposes the Int property repeat of TaskV1 as a mutable property reference that casts the untyped
 * receiver on each call.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1RepeatField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "repeat",
    "getRepeat()I",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1).repeat

    /**
     * Casting to non-null Int means a null value throws rather than being stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1).repeat = value as Int
    }
}
