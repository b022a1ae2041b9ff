/*
 * An untyped mutable property reference for TaskV1.docStatus, a nullable Int.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1DocStatusProperty : MutablePropertyReference1Impl(TaskV1::class.java, "docStatus", "getDocStatus()Ljava/lang/Integer;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).docStatus
	/**
	 * A boxed Integer or null is accepted, while a Long or any other type throws
	 * ClassCastException.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).docStatus = value as Int?
	}
}
