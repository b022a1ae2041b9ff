package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.originalTaskId for the Realm field table.
internal object RecurringTaskFieldOriginalTaskId : MutablePropertyReference1Impl(RecurringTask::class.java, "originalTaskId", "getOriginalTaskId()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).originalTaskId
  }

  /**
   * Nullable String cast: passing null clears this field; a non-String value throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).originalTaskId = value as kotlin.String?
  }
}
