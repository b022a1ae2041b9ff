/*
 * Gets and sets the nullable CustomRepeatInfo object held in RecurringTask.repeatInfo through
 * untyped calls.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.repeatInfo for the Realm field table.
internal object RecurringTaskFieldRepeatInfo : MutablePropertyReference1Impl(RecurringTask::class.java, "repeatInfo", "getRepeatInfo()Lcom/jalvero/bellaTor/model/CustomRepeatInfo;", 0) {
  /**
   * Returns null when the task has no repeat info.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).repeatInfo
  }

  /**
   * Null clears repeatInfo; a value of any other class throws ClassCastException before
   * assignment.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).repeatInfo = value as com.jalvero.bellaTor.model.CustomRepeatInfo?
  }
}
