/*
 * An untyped mutable property reference for TaskV1.sorted, a nullable Int.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1SortedProperty : MutablePropertyReference1Impl(TaskV1::class.java, "sorted", "getSorted()Ljava/lang/Integer;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).sorted
	/**
	 * Accepts only null or a boxed Integer, and any other type throws.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).sorted = value as Int?
	}
}
