/*
 * Reads and writes the nullable TaskV1 reference held in RecurringTask.task through untyped calls.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.task for the Realm field table.
internal object RecurringTaskFieldTask : MutablePropertyReference1Impl(RecurringTask::class.java, "task", "getTask()Lcom/jalvero/bellaTor/model/TaskV1;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).task
  }

  /**
   * Null clears task; any value that is not a TaskV1 throws ClassCastException.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).task = value as com.jalvero.bellaTor.model.TaskV1?
  }
}
