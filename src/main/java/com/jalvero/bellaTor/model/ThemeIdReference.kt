/*
 * Reflective mutable property reference for Preference.themeId that casts an untyped receiver to
 * Preference and the value to a nullable String.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ThemeIdReference : MutablePropertyReference1Impl(Preference::class.java, "themeId", "getThemeId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Preference).themeId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Preference).themeId = value as String?
    }
}
