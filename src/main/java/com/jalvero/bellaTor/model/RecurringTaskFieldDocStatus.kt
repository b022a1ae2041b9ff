/*
 * Reads and writes the nullable Int docStatus of a RecurringTask through an untyped reference.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.docStatus for the Realm field table.
internal object RecurringTaskFieldDocStatus : MutablePropertyReference1Impl(RecurringTask::class.java, "docStatus", "getDocStatus()Ljava/lang/Integer;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).docStatus
  }

  /**
   * This is an exact Int cast: a Long such as 1L throws instead of converting, unlike the Number
   * conversion used for repeat; null clears the field.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).docStatus = value as kotlin.Int?
  }
}
