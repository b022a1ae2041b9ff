/*
 * Exposes UserData's createdAt property as a mutable property reference; set casts the value to a
 * nullable Int, so null is accepted.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UserDataCreatedAtField : MutablePropertyReference1Impl(UserData::class.java, "createdAt", "getCreatedAt()Ljava/lang/Integer;", 0) {
  override fun get(receiver: Any?): Any? {
      return (receiver as UserData).createdAt
	}
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserData).createdAt = value as Int?
	}
}
