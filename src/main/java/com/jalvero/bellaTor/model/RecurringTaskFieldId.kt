/*
 * Reads and writes the BsonObjectId _id of a RecurringTask through an untyped reference.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl
import org.mongodb.kbson.BsonObjectId

// Property reference to RecurringTask._id for the Realm field table.
internal object RecurringTaskFieldId : MutablePropertyReference1Impl(RecurringTask::class.java, "_id", "get_id()Lorg/mongodb/kbson/BsonObjectId;", 0) {
  override fun get(receiver: Any?): Any? {
    return (receiver as RecurringTask)._id
  }

  /**
   * The cast is non-null, so null or any value that is not a BsonObjectId throws, and _id is never
   * set to null here.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as RecurringTask)._id = value as BsonObjectId
  }
}
