/*
 * Reflective mutable property reference for Preference.disableTaskStatusChangeFeedback that casts
 * an untyped receiver to Preference and reads or writes the nullable Boolean.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PreferenceDisableTaskStatusChangeFeedbackReference : MutablePropertyReference1Impl(Preference::class.java, "disableTaskStatusChangeFeedback", "getDisableTaskStatusChangeFeedback()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Preference).disableTaskStatusChangeFeedback

    /**
     * A non-null value that is not a Boolean fails the cast here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Preference).disableTaskStatusChangeFeedback = value as Boolean?
    }
}
