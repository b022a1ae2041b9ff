/*
 * Wraps TaskV1.createdAt in a mutable property reference whose get and set take untyped arguments.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1CreatedAtProperty : MutablePropertyReference1Impl(TaskV1::class.java, "createdAt", "getCreatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).createdAt
	/**
	 * Null passes the cast, and any value that is not a RealmInstant throws.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).createdAt = value as RealmInstant?
	}
}
