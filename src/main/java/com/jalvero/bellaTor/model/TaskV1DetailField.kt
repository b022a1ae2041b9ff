/*
 * Exposes the detail property of TaskV1 as a mutable property reference whose get and set first
 * cast the untyped receiver to TaskV1.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1DetailField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "detail",
    "getDetail()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1).detail

    /**
     * A null value is stored, and a value that is not a String throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1).detail = value as String?
    }
}
