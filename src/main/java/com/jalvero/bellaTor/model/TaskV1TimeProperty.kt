/*
 * Reads and writes TaskV1.time, a nullable RealmInstant, through an untyped mutable property
 * reference.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1TimeProperty : MutablePropertyReference1Impl(TaskV1::class.java, "time", "getTime()Lio/realm/kotlin/types/RealmInstant;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).time
	/**
	 * Null clears the field, and other types throw ClassCastException.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).time = value as RealmInstant?
	}
}
