package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.subCategoryId for the Realm field table.
internal object RecurringTaskFieldSubCategoryId : MutablePropertyReference1Impl(RecurringTask::class.java, "subCategoryId", "getSubCategoryId()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).subCategoryId
  }

  /**
   * Null clears subCategoryId; a non-String value throws before assignment, leaving it as it was.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).subCategoryId = value as kotlin.String?
  }
}
