/*
 * Reads and writes TaskV1.generatedAt through a mutable property reference that takes an untyped
 * receiver and value.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1GeneratedAtProperty : MutablePropertyReference1Impl(TaskV1::class.java, "generatedAt", "getGeneratedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).generatedAt
	/**
	 * Null is allowed, and a value that is not a RealmInstant throws.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).generatedAt = value as RealmInstant?
	}
}
