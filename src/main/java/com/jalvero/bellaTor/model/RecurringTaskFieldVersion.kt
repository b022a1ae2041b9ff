/*
 * Reads and writes the nullable Int version of a RecurringTask through untyped calls.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.version for the Realm field table.
internal object RecurringTaskFieldVersion : MutablePropertyReference1Impl(RecurringTask::class.java, "version", "getVersion()Ljava/lang/Integer;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).version
  }

  /**
   * This is an exact Int cast: null clears version, while a Long such as 2L throws instead of
   * converting.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).version = value as kotlin.Int?
  }
}
