/*
 * Gives untyped get and set access to TaskV1.softDeletedAt, a nullable RealmInstant, as a mutable
 * property reference.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1SoftDeletedAtProperty : MutablePropertyReference1Impl(TaskV1::class.java, "softDeletedAt", "getSoftDeletedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).softDeletedAt
	/**
	 * Null is stored as is, and other types throw ClassCastException.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).softDeletedAt = value as RealmInstant?
	}
}
