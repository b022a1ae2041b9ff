package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accessor for EmotionItem.emotionId; set takes null or a String and throws on any other value.
 */
internal object EmotionItemFieldEmotionId : MutablePropertyReference1Impl(
    EmotionItem::class.java,
    "emotionId",
    "getEmotionId()Ljava/lang/String;",
    0
) {
    override fun get(o: Any?): Any? = (o as EmotionItem).emotionId

    override fun set(o: Any?, value: Any?) {
        (o as EmotionItem).emotionId = value as String?
    }
}
