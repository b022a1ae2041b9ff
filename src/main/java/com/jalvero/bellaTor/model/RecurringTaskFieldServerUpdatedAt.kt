/*
 * Reads and writes serverUpdatedAt, a nullable RealmInstant kept apart from updatedAt, on a
 * RecurringTask through untyped calls.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.serverUpdatedAt for the Realm field table.
internal object RecurringTaskFieldServerUpdatedAt : MutablePropertyReference1Impl(RecurringTask::class.java, "serverUpdatedAt", "getServerUpdatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
  /**
   * The receiver cast throws for anything but a RecurringTask.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).serverUpdatedAt
  }

  /**
   * Null clears serverUpdatedAt; updatedAt is not touched by this setter.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).serverUpdatedAt = value as RealmInstant?
  }
}
