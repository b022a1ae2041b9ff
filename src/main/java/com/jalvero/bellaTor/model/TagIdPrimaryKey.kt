/*
 * Mutable property reference over Tag._id with the same name, signature and get/set code as
 * TagIdField; set throws unless given a BsonObjectId.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl
import org.mongodb.kbson.BsonObjectId

@Suppress("UNCHECKED_CAST")
internal object TagIdPrimaryKey: MutablePropertyReference1Impl(Tag::class.java, "_id", "get_id()Lorg/mongodb/kbson/BsonObjectId;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as Tag)._id
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Tag)._id = value as BsonObjectId
    }
}
