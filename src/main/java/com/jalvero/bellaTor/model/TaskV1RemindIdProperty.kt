/*
 * Reads and writes TaskV1.remindId, a nullable String, through an untyped property reference.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1RemindIdProperty : MutablePropertyReference1Impl(TaskV1::class.java, "remindId", "getRemindId()Ljava/lang/String;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).remindId
	/**
	 * Null passes, and a value that is not a String throws ClassCastException.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).remindId = value as String?
	}
}
