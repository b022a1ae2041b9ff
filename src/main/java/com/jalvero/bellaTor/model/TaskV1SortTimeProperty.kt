/*
 * Reads and writes TaskV1.sortTime, a nullable Long, through an untyped property reference.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1SortTimeProperty : MutablePropertyReference1Impl(TaskV1::class.java, "sortTime", "getSortTime()Ljava/lang/Long;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).sortTime
	/**
	 * An Int value throws rather than being widened to Long.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).sortTime = value as Long?
	}
}
