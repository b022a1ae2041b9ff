package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1ReminderConfigProperty : MutablePropertyReference1Impl(TaskV1::class.java, "reminderConfig", "getReminderConfig()Lio/realm/kotlin/types/RealmDictionary;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).reminderConfig
	/**
	 * Because of type erasure, only RealmDictionary itself is checked here. Contents that are not
	 * RealmAny pass set and fail later when read.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).reminderConfig = value as RealmDictionary<RealmAny?>
	}
}
