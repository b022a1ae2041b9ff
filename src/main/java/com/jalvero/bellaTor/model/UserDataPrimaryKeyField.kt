/*
 * Exposes UserData's _id property as a mutable property reference, reading and writing the same
 * property as UserDataIdField.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

import org.mongodb.kbson.BsonObjectId

internal object UserDataPrimaryKeyField : MutablePropertyReference1Impl(UserData::class.java, "_id", "get_id()Lorg/mongodb/kbson/BsonObjectId;", 0) {
  override fun get(receiver: Any?): Any? {
      return (receiver as UserData)._id
	}
    /**
     * Null throws here, because the cast is to a non-null BsonObjectId.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserData)._id = value as BsonObjectId
	}
}
