package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl
import org.mongodb.kbson.BsonObjectId

internal object NoteIdProperty : MutablePropertyReference1Impl(Note::class.java, "_id", "get_id()Lorg/mongodb/kbson/BsonObjectId;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note)._id
    /**
     * A non-Note receiver or a value that is not a BsonObjectId, null included, throws an
     * exception.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note)._id = value as BsonObjectId
    }
}
