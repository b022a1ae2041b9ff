package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteContentProperty : MutablePropertyReference1Impl(Note::class.java, "content", "getContent()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).content
    /**
     * A value that is not a String, null included, throws an exception.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).content = value as String
    }
}
