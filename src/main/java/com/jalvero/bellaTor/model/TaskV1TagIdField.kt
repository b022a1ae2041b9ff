@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for TaskV1.tagId. It is kept separate from the tag link itself.
 */
internal object TaskV1TagIdField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "tagId",
    "getTagId()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1).tagId

    /**
     * The nullable String cast lets a null value clear the field.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1).tagId = value as String?
    }
}
