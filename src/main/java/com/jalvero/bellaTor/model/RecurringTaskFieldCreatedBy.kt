/*
 * Exposes RecurringTask.createdBy, a User link, as an untyped getter and setter pair.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RecurringTask.createdBy for the Realm field table.
internal object RecurringTaskFieldCreatedBy : MutablePropertyReference1Impl(RecurringTask::class.java, "createdBy", "getCreatedBy()Lcom/jalvero/bellaTor/model/User;", 0) {
  /**
   * Returns the User or null; a receiver of another type throws ClassCastException.
   */
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask).createdBy
  }

  /**
   * Null clears createdBy; any value that is not a User throws ClassCastException.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask).createdBy = value as com.jalvero.bellaTor.model.User?
  }
}
