/*
 * Gives untyped get and set access to TaskV1.subCategoryId as a mutable property reference.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1SubCategoryIdProperty : MutablePropertyReference1Impl(TaskV1::class.java, "subCategoryId", "getSubCategoryId()Ljava/lang/String;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).subCategoryId
	/**
	 * Null passes, and a value that is not a String throws.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).subCategoryId = value as String?
	}
}
