/*
 * Reads and writes TaskV1.status, a nullable Int, through an untyped mutable property reference.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1StatusProperty : MutablePropertyReference1Impl(TaskV1::class.java, "status", "getStatus()Ljava/lang/Integer;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).status
	/**
	 * Any other type throws ClassCastException.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).status = value as Int?
	}
}
