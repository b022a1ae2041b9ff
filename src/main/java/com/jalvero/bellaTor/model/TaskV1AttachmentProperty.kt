package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TaskV1AttachmentProperty : MutablePropertyReference1Impl(TaskV1::class.java, "attachment", "getAttachment()Lio/realm/kotlin/types/RealmList;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as TaskV1).attachment
	/**
	 * The RealmList<String> cast verifies only the list class. Element types are not checked
	 * until they are read.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun set(receiver: Any?, value: Any?) {
		(receiver as TaskV1).attachment = value as RealmList<String>
	}
}
