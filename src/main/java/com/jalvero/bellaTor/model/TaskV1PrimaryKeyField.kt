/*
 * Exposes the _id primary key of TaskV1, a BsonObjectId, as a mutable property reference that
 * casts the untyped receiver on every get and set.
 */
@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

import org.mongodb.kbson.BsonObjectId

internal object TaskV1PrimaryKeyField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "_id",
    "get_id()Lorg/mongodb/kbson/BsonObjectId;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1)._id

    /**
     * The cast is to non-null BsonObjectId, so null cannot be written here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1)._id = value as BsonObjectId
    }
}
