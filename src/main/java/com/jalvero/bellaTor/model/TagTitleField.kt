/*
 * Mutable property reference for Tag.title; get returns the String, and set throws unless the
 * value is a non-null String.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object TagTitleField : MutablePropertyReference1Impl(Tag::class.java, "title", "getTitle()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as Tag).title
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Tag).title = value as String
    }
}
