/*
 * Wraps Note.imgUrl in a mutable property reference that reads and writes it on a receiver cast to
 * Note.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteImgUrlProperty : MutablePropertyReference1Impl(Note::class.java, "imgUrl", "getImgUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).imgUrl
    /**
     * Null is accepted; a non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).imgUrl = value as String?
    }
}
