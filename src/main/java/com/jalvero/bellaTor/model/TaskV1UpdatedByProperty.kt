/*
 * An untyped mutable property reference for TaskV1.updatedBy, a nullable User.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1UpdatedByProperty : MutablePropertyReference1Impl(TaskV1::class.java, "updatedBy", "getUpdatedBy()Lcom/jalvero/bellaTor/model/User;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).updatedBy
	/**
	 * Null passes, and an object of another type throws ClassCastException.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).updatedBy = value as User?
	}
}
