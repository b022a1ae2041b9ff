/*
 * Exposes UserData's docStatus property as a mutable property reference; get and set cast the
 * receiver to UserData and throw on any other type.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UserDataDocStatusField : MutablePropertyReference1Impl(UserData::class.java, "docStatus", "getDocStatus()Ljava/lang/Integer;", 0) {
  override fun get(receiver: Any?): Any? {
      return (receiver as UserData).docStatus
	}
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserData).docStatus = value as Int?
	}
}
