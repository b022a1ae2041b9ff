/*
 * Reads and writes EmotionItem.createdBy through a property-reference object; set casts to User?,
 * so it accepts null and throws ClassCastException for any non-User value.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EmotionItemFieldCreatedBy : MutablePropertyReference1Impl(
    EmotionItem::class.java,
    "createdBy",
    "getCreatedBy()Lcom/jalvero/bellaTor/model/User;",
    0
) {
    override fun get(o: Any?): Any? = (o as EmotionItem).createdBy

    override fun set(o: Any?, value: Any?) {
        (o as EmotionItem).createdBy = value as User?
    }
}
