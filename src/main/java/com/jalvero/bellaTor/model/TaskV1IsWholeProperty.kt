/*
 * An untyped mutable property reference for TaskV1.isWhole, whose JVM getter is isWhole rather
 * than getIsWhole.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1IsWholeProperty : MutablePropertyReference1Impl(TaskV1::class.java, "isWhole", "isWhole()Ljava/lang/Boolean;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).isWhole
	/**
	 * Accepts only null or a Boolean.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).isWhole = value as Boolean?
	}
}
