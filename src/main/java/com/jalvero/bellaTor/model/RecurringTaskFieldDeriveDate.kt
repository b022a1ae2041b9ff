/*
 * Gives untyped read and write access to the deriveDate list of instants on a RecurringTask.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.deriveDate for the Realm field table.
internal object RecurringTaskFieldDeriveDate : MutablePropertyReference1Impl(RecurringTask::class.java, "deriveDate", "getDeriveDate()Lio/realm/kotlin/types/RealmList;", 0) {
  /**
   * The receiver cast throws ClassCastException for anything but a RecurringTask.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).deriveDate
  }

  /**
   * Unlike the nullable date fields, null is rejected here; element types are erased, so only the
   * RealmList class is verified.
   */
  @Suppress("UNCHECKED_CAST")
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).deriveDate = value as RealmList<RealmInstant>
  }
}
