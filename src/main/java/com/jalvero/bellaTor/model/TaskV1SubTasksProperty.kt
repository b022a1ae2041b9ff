/*
 * Wraps TaskV1.subTasks, a RealmList of SubTask, in a mutable property reference with untyped get
 * and set.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1SubTasksProperty : MutablePropertyReference1Impl(TaskV1::class.java, "subTasks", "getSubTasks()Lio/realm/kotlin/types/RealmList;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).subTasks
	/**
	 * Only the RealmList class is checked here and null fails the cast, while wrong element types
	 * surface only when read.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).subTasks = value as RealmList<SubTask>
	}
}
