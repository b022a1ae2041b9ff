/*
 * An untyped mutable property reference for TaskV1.sortRank, a nullable Double.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1SortRankProperty : MutablePropertyReference1Impl(TaskV1::class.java, "sortRank", "getSortRank()Ljava/lang/Double;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).sortRank
	/**
	 * Null passes, but a Float or Int is not converted and throws ClassCastException.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).sortRank = value as Double?
	}
}
