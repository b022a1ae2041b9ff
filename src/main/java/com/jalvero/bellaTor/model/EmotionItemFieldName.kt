/*
 * Reads and writes EmotionItem.name; set casts to non-null String, so a null or non-String value
 * throws rather than being stored.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EmotionItemFieldName : MutablePropertyReference1Impl(
    EmotionItem::class.java,
    "name",
    "getName()Ljava/lang/String;",
    0
) {
    override fun get(o: Any?): Any? = (o as EmotionItem).name

    override fun set(o: Any?, value: Any?) {
        (o as EmotionItem).name = value as String
    }
}
