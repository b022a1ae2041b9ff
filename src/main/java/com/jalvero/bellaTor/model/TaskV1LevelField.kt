/*
 * Exposes the Int property level of TaskV1 as a mutable property reference that casts the untyped
 * receiver on each call.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1LevelField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "level",
    "getLevel()I",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1).level

    /**
     * The cast is to non-null Int, so a null value throws instead of being stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1).level = value as Int
    }
}
