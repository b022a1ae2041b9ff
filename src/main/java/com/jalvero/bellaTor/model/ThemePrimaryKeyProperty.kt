package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl
import org.mongodb.kbson.BsonObjectId

// This class is only used internally to have a typesafe member reference to getters and setters.
private object ThemePrimaryKeyProperty :
    MutablePropertyReference1Impl(Theme::class.java, "_id", "get_id()Lorg/mongodb/kbson/BsonObjectId;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Theme)._id
    /**
     * Unlike isBlur, _id is non-null here, so passing null throws instead of clearing it.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Theme)._id = value as BsonObjectId
    }
}
