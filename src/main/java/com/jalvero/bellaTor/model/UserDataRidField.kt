/*
 * Exposes UserData's rid property as a mutable property reference; set accepts a String or null
 * and casts the receiver to UserData.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UserDataRidField : MutablePropertyReference1Impl(UserData::class.java, "rid", "getRid()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? {
      return (receiver as UserData).rid
	}
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserData).rid = value as String?
	}
}
