package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accessor for EmotionItem.createdAt; the property is nullable, so set takes null.
 */
internal object EmotionItemFieldCreatedAt : MutablePropertyReference1Impl(
    EmotionItem::class.java,
    "createdAt",
    "getCreatedAt()Lio/realm/kotlin/types/RealmInstant;",
    0
) {
    override fun get(o: Any?): Any? = (o as EmotionItem).createdAt

    override fun set(o: Any?, value: Any?) {
        (o as EmotionItem).createdAt = value as RealmInstant?
    }
}
