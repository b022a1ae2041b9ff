/*
 * Reads and writes the nullable finishBeforeDate instant of a RecurringTask through an untyped
 * property reference.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.finishBeforeDate for the Realm field table.
internal object RecurringTaskFieldFinishBeforeDate : MutablePropertyReference1Impl(RecurringTask::class.java, "finishBeforeDate", "getFinishBeforeDate()Lio/realm/kotlin/types/RealmInstant;", 0) {
  /**
   * Returns null when no finish-before instant is set.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).finishBeforeDate
  }

  /**
   * Null clears finishBeforeDate; a value of another type throws before assigning, and
   * finishBeforeDateOnly is left unchanged.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).finishBeforeDate = value as RealmInstant?
  }
}
