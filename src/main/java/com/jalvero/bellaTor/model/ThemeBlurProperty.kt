package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// This class is only used internally to have a typesafe member reference to getters and setters.
private object ThemeBlurProperty :
    MutablePropertyReference1Impl(Theme::class.java, "isBlur", "isBlur()Ljava/lang/Boolean;", 0) {
    /**
     * A receiver that is not a Theme throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Theme).isBlur
    /**
     * Null is accepted and clears isBlur, which is nullable.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Theme).isBlur = value as Boolean?
    }
}
