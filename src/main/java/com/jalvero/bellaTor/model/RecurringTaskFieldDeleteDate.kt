/*
 * Gets and sets the deleteDate list of a RecurringTask, with no compile-time typing on the
 * receiver or the value.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.deleteDate for the Realm field table.
internal object RecurringTaskFieldDeleteDate : MutablePropertyReference1Impl(RecurringTask::class.java, "deleteDate", "getDeleteDate()Lio/realm/kotlin/types/RealmList;", 0) {
  /**
   * Returns whatever list deleteDate currently holds.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).deleteDate
  }

  /**
   * The cast is non-null, so null throws; only the RealmList class is checked at runtime, so a
   * list with other element types passes here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).deleteDate = value as RealmList<RealmInstant>
  }
}
