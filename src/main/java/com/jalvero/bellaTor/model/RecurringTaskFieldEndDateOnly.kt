package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.endDateOnly for the Realm field table.
internal object RecurringTaskFieldEndDateOnly : MutablePropertyReference1Impl(RecurringTask::class.java, "endDateOnly", "getEndDateOnly()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).endDateOnly
  }

  /**
   * Nullable String cast: null clears the field; a non-String value fails here.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).endDateOnly = value as kotlin.String?
  }
}
