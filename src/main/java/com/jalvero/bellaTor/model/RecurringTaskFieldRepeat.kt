/*
 * Reads and writes the primitive Int repeat of a RecurringTask through an untyped reference.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.repeat for the Realm field table.
internal object RecurringTaskFieldRepeat : MutablePropertyReference1Impl(RecurringTask::class.java, "repeat", "getRepeat()I", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).repeat
  }

  /**
   * Any Number is accepted and converted: Long 7L gives 7, Double 2.9 gives 2, and Long 4294967297
   * keeps only its low 32 bits, giving 1; null throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).repeat = (value as Number).toInt()
  }
}
