/*
 * Reflective mutable property reference for Preference._id that casts the receiver to Preference
 * and reads or writes its BsonObjectId.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

import org.mongodb.kbson.BsonObjectId

internal object PreferenceIdReference : MutablePropertyReference1Impl(Preference::class.java, "_id", "get_id()Lorg/mongodb/kbson/BsonObjectId;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Preference)._id

    /**
     * The cast is to a non-null type, so passing null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Preference)._id = value as BsonObjectId
    }
}
