/*
 * Mutable property reference for Tag.createdBy: get returns the linked User, and set casts to a
 * nullable User, so null clears the link.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object TagCreatedByField : MutablePropertyReference1Impl(Tag::class.java, "createdBy", "getCreatedBy()Lcom/jalvero/bellaTor/model/User;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as Tag).createdBy
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Tag).createdBy = value as User?
    }
}
