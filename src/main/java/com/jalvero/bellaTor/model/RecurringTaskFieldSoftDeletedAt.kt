/*
 * Reads and writes the nullable softDeletedAt instant of a RecurringTask through an untyped
 * property reference.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.softDeletedAt for the Realm field table.
internal object RecurringTaskFieldSoftDeletedAt : MutablePropertyReference1Impl(RecurringTask::class.java, "softDeletedAt", "getSoftDeletedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
  /**
   * Returns null when softDeletedAt is unset.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).softDeletedAt
  }

  /**
   * Null clears softDeletedAt; a value that is not a RealmInstant throws before assigning.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).softDeletedAt = value as RealmInstant?
  }
}
