/*
 * Exposes UserData's updatedAt property as a mutable property reference, with get and set casting
 * the receiver to UserData and set accepting null.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UserDataUpdatedAtField : MutablePropertyReference1Impl(UserData::class.java, "updatedAt", "getUpdatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
  override fun get(receiver: Any?): Any? {
      return (receiver as UserData).updatedAt
	}
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserData).updatedAt = value as RealmInstant?
	}
}
