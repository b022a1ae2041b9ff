package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.originalTaskId for the Realm field table.
internal object RecurringTaskFieldOriginalTaskId : MutablePropertyReference1Impl(RecurringTask::class.java, "originalTaskId", "getOriginalTaskId()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).originalTaskId
  }

  /**
   * Non-null String cast: passing null throws, so this field cannot be cleared through this
   * reference.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).originalTaskId = value as kotlin.String
  }
}
