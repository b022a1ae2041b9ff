package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * set stores null as-is. Only a String or null avoids a ClassCastException.
 */
internal object TaskV1TitleProperty : MutablePropertyReference1Impl(TaskV1::class.java, "title", "getTitle()Ljava/lang/String;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).title
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).title = value as String?
	}
}
