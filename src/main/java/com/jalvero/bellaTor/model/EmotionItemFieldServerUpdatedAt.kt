/*
 * Reads and writes EmotionItem.serverUpdatedAt; get returns the stored RealmInstant or null, and
 * set accepts null or a RealmInstant, throwing ClassCastException for any other type.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EmotionItemFieldServerUpdatedAt : MutablePropertyReference1Impl(
    EmotionItem::class.java,
    "serverUpdatedAt",
    "getServerUpdatedAt()Lio/realm/kotlin/types/RealmInstant;",
    0
) {
    override fun get(o: Any?): Any? = (o as EmotionItem).serverUpdatedAt

    override fun set(o: Any?, value: Any?) {
        (o as EmotionItem).serverUpdatedAt = value as RealmInstant?
    }
}
