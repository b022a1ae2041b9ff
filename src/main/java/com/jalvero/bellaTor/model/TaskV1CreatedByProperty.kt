/*
 * Gives untyped read and write access to TaskV1.createdBy, a User reference.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1CreatedByProperty : MutablePropertyReference1Impl(TaskV1::class.java, "createdBy", "getCreatedBy()Lcom/jalvero/bellaTor/model/User;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).createdBy
	/**
	 * A null value is stored as is, and a value that is not a User throws.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).createdBy = value as User?
	}
}
