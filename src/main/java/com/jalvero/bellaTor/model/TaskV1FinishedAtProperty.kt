/*
 * Wraps TaskV1.finishedAt so that callers holding only Any? values can read and set it.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1FinishedAtProperty : MutablePropertyReference1Impl(TaskV1::class.java, "finishedAt", "getFinishedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).finishedAt
	/**
	 * Null passes, and a value of another type throws ClassCastException.
	 */
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).finishedAt = value as RealmInstant?
	}
}
