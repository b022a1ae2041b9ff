@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for TaskV1.timezoneMode. The signature names a String-returning getter.
 */
internal object TaskV1TimezoneModeField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "timezoneMode",
    "getTimezoneMode()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1).timezoneMode

    /**
     * The nullable String cast lets a null value clear the field; any other non-String throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1).timezoneMode = value as String?
    }
}
