/*
 * A mutable property reference object for TaskV1.finishedDate, a nullable RealmInstant, with
 * untyped get and set.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1FinishedDateProperty : MutablePropertyReference1Impl(TaskV1::class.java, "finishedDate", "getFinishedDate()Lio/realm/kotlin/types/RealmInstant;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).finishedDate
	/**
	 * Setting null clears the field, and a value of the wrong type throws ClassCastException.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).finishedDate = value as RealmInstant?
	}
}
