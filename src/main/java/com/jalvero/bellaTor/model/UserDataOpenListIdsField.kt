/*
 * Exposes UserData's openListIds property as a mutable property reference over its RealmList.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UserDataOpenListIdsField : MutablePropertyReference1Impl(UserData::class.java, "openListIds", "getOpenListIds()Lio/realm/kotlin/types/RealmList;", 0) {
  override fun get(receiver: Any?): Any? {
      return (receiver as UserData).openListIds
	}
    /**
     * String is erased at runtime, so the cast checks only that the value is a non-null RealmList,
     * not the type of its elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UserData).openListIds = value as RealmList<String>
	}
}
