package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteTitleProperty : MutablePropertyReference1Impl(Note::class.java, "title", "getTitle()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).title
    /**
     * Any value that is not a String, null included, fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).title = value as String
    }
}
