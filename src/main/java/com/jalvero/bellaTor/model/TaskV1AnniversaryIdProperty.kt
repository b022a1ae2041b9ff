/*
 * Reads and writes TaskV1.anniversaryId through an untyped mutable property reference object.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1AnniversaryIdProperty : MutablePropertyReference1Impl(TaskV1::class.java, "anniversaryId", "getAnniversaryId()Ljava/lang/String;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).anniversaryId
	/**
	 * Null clears the field, and a value that is not a String throws ClassCastException.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).anniversaryId = value as String?
	}
}
