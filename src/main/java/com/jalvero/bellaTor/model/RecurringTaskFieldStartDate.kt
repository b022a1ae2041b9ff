/*
 * Bridges RecurringTask.startDate, a nullable RealmInstant, to untyped get and set calls.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.startDate for the Realm field table.
internal object RecurringTaskFieldStartDate : MutablePropertyReference1Impl(RecurringTask::class.java, "startDate", "getStartDate()Lio/realm/kotlin/types/RealmInstant;", 0) {
  /**
   * A receiver that is not a RecurringTask throws ClassCastException.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).startDate
  }

  /**
   * Null clears startDate; a value of another type throws and leaves the old value in place.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).startDate = value as RealmInstant?
  }
}
