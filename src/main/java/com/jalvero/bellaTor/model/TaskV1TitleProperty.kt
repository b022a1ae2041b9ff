package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * set takes a String; anything else, null included, throws an exception.
 */
internal object TaskV1TitleProperty : MutablePropertyReference1Impl(TaskV1::class.java, "title", "getTitle()Ljava/lang/String;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).title
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).title = value as String
	}
}
