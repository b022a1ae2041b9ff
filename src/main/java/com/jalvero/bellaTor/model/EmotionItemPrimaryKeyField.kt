/*
 * Reads and writes EmotionItem._id with the same name and descriptor as EmotionItemFieldId; set
 * rejects null because the cast is to non-null BsonObjectId.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl
import org.mongodb.kbson.BsonObjectId

internal object EmotionItemPrimaryKeyField : MutablePropertyReference1Impl(
    EmotionItem::class.java,
    "_id",
    "get_id()Lorg/mongodb/kbson/BsonObjectId;",
    0
) {
    override fun get(o: Any?): Any? = (o as EmotionItem)._id

    override fun set(o: Any?, value: Any?) {
        (o as EmotionItem)._id = value as BsonObjectId
    }
}
