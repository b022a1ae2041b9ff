/*
 * Exposes the Tag link of TaskV1 as a mutable property reference that casts the untyped receiver
 * on every get and set.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1TagField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "tag",
    "getTag()Lcom/jalvero/bellaTor/model/Tag;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1).tag

    /**
     * The cast to Tag? lets null clear the link, and any other type throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1).tag = value as Tag?
    }
}
