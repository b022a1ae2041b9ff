/*
 * Mutable property reference for Tag.titleColor; both accessors cast the receiver to Tag, and set
 * throws on null or any non-String value.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object TagTitleColorField : MutablePropertyReference1Impl(Tag::class.java, "titleColor", "getTitleColor()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as Tag).titleColor
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Tag).titleColor = value as String
    }
}
