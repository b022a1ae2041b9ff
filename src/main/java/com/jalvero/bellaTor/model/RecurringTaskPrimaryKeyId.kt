/*
 * Reads and writes the _id primary key of a RecurringTask with the same casts as
 * RecurringTaskFieldId.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl
import org.mongodb.kbson.BsonObjectId

// Property reference to the primary key RecurringTask._id.
internal object RecurringTaskPrimaryKeyId : MutablePropertyReference1Impl(RecurringTask::class.java, "_id", "get_id()Lorg/mongodb/kbson/BsonObjectId;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask)._id
  }

  /**
   * Null or a value that is not a BsonObjectId throws, so the key is never cleared through this
   * setter.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask)._id = value as BsonObjectId
  }
}
