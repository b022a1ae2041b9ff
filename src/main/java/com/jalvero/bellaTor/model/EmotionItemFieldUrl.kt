/*
 * Reads and writes EmotionItem.url; set casts to non-null String, so a null or non-String value
 * throws rather than being stored.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EmotionItemFieldUrl : MutablePropertyReference1Impl(
    EmotionItem::class.java,
    "url",
    "getUrl()Ljava/lang/String;",
    0
) {
    override fun get(o: Any?): Any? = (o as EmotionItem).url

    override fun set(o: Any?, value: Any?) {
        (o as EmotionItem).url = value as String
    }
}
