package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accessor for EmotionItem.updatedAt; the property is nullable, so set takes null.
 */
internal object EmotionItemFieldUpdatedAt : MutablePropertyReference1Impl(
    EmotionItem::class.java,
    "updatedAt",
    "getUpdatedAt()Lio/realm/kotlin/types/RealmInstant;",
    0
) {
    override fun get(o: Any?): Any? = (o as EmotionItem).updatedAt

    override fun set(o: Any?, value: Any?) {
        (o as EmotionItem).updatedAt = value as RealmInstant?
    }
}
