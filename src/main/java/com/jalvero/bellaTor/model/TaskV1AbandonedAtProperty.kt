/*
 * Reads and writes TaskV1.abandonedAt through an untyped mutable property reference object.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1AbandonedAtProperty : MutablePropertyReference1Impl(TaskV1::class.java, "abandonedAt", "getAbandonedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).abandonedAt
	/**
	 * Null is accepted, and any value that is not a RealmInstant throws ClassCastException.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).abandonedAt = value as RealmInstant?
	}
}
