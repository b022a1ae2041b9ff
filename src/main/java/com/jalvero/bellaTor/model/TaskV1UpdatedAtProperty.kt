/*
 * Wraps TaskV1.updatedAt so that it can be read and set through untyped get and set calls.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1UpdatedAtProperty : MutablePropertyReference1Impl(TaskV1::class.java, "updatedAt", "getUpdatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).updatedAt
	/**
	 * Null passes, and a value that is not a RealmInstant throws.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).updatedAt = value as RealmInstant?
	}
}
