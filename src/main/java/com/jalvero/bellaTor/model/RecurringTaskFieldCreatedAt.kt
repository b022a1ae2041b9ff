/*
 * Reads and writes RecurringTask.createdAt through the untyped get and set of a Kotlin mutable
 * property reference.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.createdAt for the Realm field table.
internal object RecurringTaskFieldCreatedAt : MutablePropertyReference1Impl(RecurringTask::class.java, "createdAt", "getCreatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
  /**
   * Any receiver that is not a RecurringTask throws ClassCastException.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).createdAt
  }

  /**
   * Null clears createdAt; a value that is not a RealmInstant throws before anything is assigned.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).createdAt = value as RealmInstant?
  }
}
