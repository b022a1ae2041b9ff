/*
 * Wraps Note._id in a mutable property reference that reads and writes it on a receiver cast to
 * Note.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl
import org.mongodb.kbson.BsonObjectId

internal object NoteIdPrimaryKeyProperty : MutablePropertyReference1Impl(Note::class.java, "_id", "get_id()Lorg/mongodb/kbson/BsonObjectId;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note)._id
    /**
     * The cast is non-null, so null throws and so does any value that is not a BsonObjectId.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note)._id = value as BsonObjectId
    }
}
