package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.finishBeforeDateOnly for the Realm field table.
internal object RecurringTaskFieldFinishBeforeDateOnly : MutablePropertyReference1Impl(RecurringTask::class.java, "finishBeforeDateOnly", "getFinishBeforeDateOnly()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).finishBeforeDateOnly
  }

  /**
   * Cast to nullable String: null clears the field; a non-String value throws before the
   * assignment, leaving the old value.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).finishBeforeDateOnly = value as kotlin.String?
  }
}
