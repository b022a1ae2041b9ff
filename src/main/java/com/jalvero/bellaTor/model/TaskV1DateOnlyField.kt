@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for TaskV1.dateOnly. The name and signature must stay in step with the
 * property.
 */
internal object TaskV1DateOnlyField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "dateOnly",
    "getDateOnly()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1).dateOnly

    /**
     * The nullable String cast lets null be stored; a non-String value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1).dateOnly = value as String?
    }
}
