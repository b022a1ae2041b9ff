/*
 * Gives untyped get and set access to TaskV1.categoryId as a mutable property reference.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1CategoryIdProperty : MutablePropertyReference1Impl(TaskV1::class.java, "categoryId", "getCategoryId()Ljava/lang/String;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).categoryId
	/**
	 * Takes a String or null, and any other type fails the cast.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).categoryId = value as String?
	}
}
