/*
 * Exposes UserData's serverUpdatedAt timestamp as a mutable property reference, reading and
 * writing it as a nullable RealmInstant on a receiver cast to UserData.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UserDataServerUpdatedAtField : MutablePropertyReference1Impl(UserData::class.java, "serverUpdatedAt", "getServerUpdatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
  override fun get(receiver: Any?): Any? {
      return (receiver as UserData).serverUpdatedAt
	}
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserData).serverUpdatedAt = value as RealmInstant?
	}
}
