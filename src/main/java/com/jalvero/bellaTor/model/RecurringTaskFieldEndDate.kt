/*
 * Bridges RecurringTask.endDate, a nullable RealmInstant, to untyped property get and set calls.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.endDate for the Realm field table.
internal object RecurringTaskFieldEndDate : MutablePropertyReference1Impl(RecurringTask::class.java, "endDate", "getEndDate()Lio/realm/kotlin/types/RealmInstant;", 0) {
  /**
   * A receiver of the wrong type fails in the cast with ClassCastException.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).endDate
  }

  /**
   * Null clears endDate; endDateOnly is a separate String field and is not touched.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).endDate = value as RealmInstant?
  }
}
