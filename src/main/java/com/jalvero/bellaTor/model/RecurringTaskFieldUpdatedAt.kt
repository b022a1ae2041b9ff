/*
 * Reads and writes updatedAt, a nullable RealmInstant on RecurringTask, through untyped property
 * calls.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.updatedAt for the Realm field table.
internal object RecurringTaskFieldUpdatedAt : MutablePropertyReference1Impl(RecurringTask::class.java, "updatedAt", "getUpdatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
  /**
   * Returns the stored instant, or null when none is set.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).updatedAt
  }

  /**
   * Null clears updatedAt; serverUpdatedAt has its own setter and stays unchanged.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).updatedAt = value as RealmInstant?
  }
}
