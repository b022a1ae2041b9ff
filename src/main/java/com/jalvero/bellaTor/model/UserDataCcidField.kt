/*
 * Exposes UserData's ccid property as a mutable property reference whose get and set cast the
 * receiver to UserData.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UserDataCcidField : MutablePropertyReference1Impl(UserData::class.java, "ccid", "getCcid()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? {
      return (receiver as UserData).ccid
	}
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserData).ccid = value as String?
	}
}
