/*
 * Reads and writes EmotionItem.docStatus; set casts to Int?, so it accepts null or a boxed Integer
 * and throws ClassCastException on anything else.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EmotionItemFieldDocStatus : MutablePropertyReference1Impl(
    EmotionItem::class.java,
    "docStatus",
    "getDocStatus()Ljava/lang/Integer;",
    0
) {
    override fun get(o: Any?): Any? = (o as EmotionItem).docStatus

    override fun set(o: Any?, value: Any?) {
        (o as EmotionItem).docStatus = value as Int?
    }
}
