/*
 * Wraps Note.emotion in a mutable property reference that reads and writes it on a receiver cast
 * to Note.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteEmotionProperty : MutablePropertyReference1Impl(Note::class.java, "emotion", "getEmotion()Lcom/jalvero/bellaTor/model/EmotionItem;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).emotion
    /**
     * Null is accepted; a value that is not an EmotionItem throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).emotion = value as EmotionItem?
    }
}
