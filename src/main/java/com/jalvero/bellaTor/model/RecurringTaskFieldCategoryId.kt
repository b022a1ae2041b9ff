package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.categoryId for the Realm field table.
internal object RecurringTaskFieldCategoryId : MutablePropertyReference1Impl(RecurringTask::class.java, "categoryId", "getCategoryId()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).categoryId
  }

  /**
   * Nullable String cast: null clears categoryId; a non-String value throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).categoryId = value as kotlin.String?
  }
}
