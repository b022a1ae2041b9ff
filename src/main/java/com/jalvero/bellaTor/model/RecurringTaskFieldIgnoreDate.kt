package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.ignoreDate for the Realm field table.
internal object RecurringTaskFieldIgnoreDate : MutablePropertyReference1Impl(RecurringTask::class.java, "ignoreDate", "getIgnoreDate()Lio/realm/kotlin/types/RealmList;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).ignoreDate
  }

  /**
   * Only RealmList itself is checked at runtime; the element type is erased, so RealmInstant
   * elements are not verified here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).ignoreDate = value as RealmList<RealmInstant>
  }
}
