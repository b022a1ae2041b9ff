/*
 * Exposes UserData's softDeletedAt property as a mutable property reference; set takes a nullable
 * RealmInstant, so null clears the value.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UserDataSoftDeletedAtField : MutablePropertyReference1Impl(UserData::class.java, "softDeletedAt", "getSoftDeletedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
  override fun get(receiver: Any?): Any? {
      return (receiver as UserData).softDeletedAt
	}
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserData).softDeletedAt = value as RealmInstant?
	}
}
