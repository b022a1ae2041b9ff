package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.syncInfo for the Realm field table.
internal object RecurringTaskFieldSyncInfo : MutablePropertyReference1Impl(RecurringTask::class.java, "syncInfo", "getSyncInfo()Lio/realm/kotlin/types/RealmDictionary;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).syncInfo
  }

  /**
   * Only RealmDictionary is checked at runtime; its RealmAny value type is erased, and a null value
   * fails the cast.
   */
  @Suppress("UNCHECKED_CAST")
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).syncInfo = value as RealmDictionary<RealmAny?>
  }
}
