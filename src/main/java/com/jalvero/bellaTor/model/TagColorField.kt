/*
 * Exposes Tag.color as a mutable property reference; get and set cast the receiver to Tag, and set
 * requires a non-null String value.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object TagColorField : MutablePropertyReference1Impl(Tag::class.java, "color", "getColor()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as Tag).color
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Tag).color = value as String
    }
}
