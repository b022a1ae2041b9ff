/*
 * Mutable property reference for Tag.docStatus, read and written as a nullable Int; set accepts
 * null but throws on any non-Int value.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object TagDocStatusField : MutablePropertyReference1Impl(Tag::class.java, "docStatus", "getDocStatus()Ljava/lang/Integer;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as Tag).docStatus
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Tag).docStatus = value as Int?
    }
}
