package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

import org.mongodb.kbson.BsonObjectId

/**
 * The receiver must be a TaskV1. set accepts no null: a value that is not a BsonObjectId throws
 * an exception.
 */
internal object TaskV1IdProperty : MutablePropertyReference1Impl(TaskV1::class.java, "_id", "get_id()Lorg/mongodb/kbson/BsonObjectId;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1)._id
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1)._id = value as BsonObjectId
	}
}
