/*
 * Exposes the recurringTaskId property of TaskV1 as a mutable property reference. Reads return the
 * String or null unchanged, and both get and set cast the untyped receiver to TaskV1, so any other
 * receiver throws.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1RecurringTaskIdField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "recurringTaskId",
    "getRecurringTaskId()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1).recurringTaskId

    /**
     * The nullable String cast lets null clear the field.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1).recurringTaskId = value as String?
    }
}
