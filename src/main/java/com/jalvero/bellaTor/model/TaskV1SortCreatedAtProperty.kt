/*
 * An untyped mutable property reference for TaskV1.sortCreatedAt, a nullable Long.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1SortCreatedAtProperty : MutablePropertyReference1Impl(TaskV1::class.java, "sortCreatedAt", "getSortCreatedAt()Ljava/lang/Long;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).sortCreatedAt
	/**
	 * A boxed Integer is not widened to Long, so it fails the cast, as do other types.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).sortCreatedAt = value as Long?
	}
}
