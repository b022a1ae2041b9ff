/*
 * Exposes the generatedDateOnly property of TaskV1 as a mutable property reference. Both get and
 * set cast the untyped receiver to TaskV1, so any other receiver throws ClassCastException before
 * the field is touched.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1GeneratedDateOnlyField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "generatedDateOnly",
    "getGeneratedDateOnly()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1).generatedDateOnly

    /**
     * Only null or a String passes the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1).generatedDateOnly = value as String?
    }
}
