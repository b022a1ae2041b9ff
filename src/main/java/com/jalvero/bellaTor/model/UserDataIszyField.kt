/*
 * Exposes UserData's iszy property as a mutable property reference; set takes a nullable Boolean
 * and casts the receiver to UserData.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UserDataIszyField : MutablePropertyReference1Impl(UserData::class.java, "iszy", "getIszy()Ljava/lang/Boolean;", 0) {
  override fun get(receiver: Any?): Any? {
      return (receiver as UserData).iszy
	}
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserData).iszy = value as Boolean?
	}
}
