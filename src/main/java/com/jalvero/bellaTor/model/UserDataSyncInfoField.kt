/*
 * Exposes UserData's syncInfo property as a mutable property reference over a dictionary of
 * nullable RealmAny values.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UserDataSyncInfoField : MutablePropertyReference1Impl(UserData::class.java, "syncInfo", "getSyncInfo()Lio/realm/kotlin/types/RealmDictionary;", 0) {
  override fun get(receiver: Any?): Any? {
      return (receiver as UserData).syncInfo
	}
    /**
     * Only the RealmDictionary type is checked at runtime; the value type is erased, so entries
     * are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserData).syncInfo = value as RealmDictionary<RealmAny?>
	}
}
