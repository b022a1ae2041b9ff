/*
 * Wraps Note.aiHighlights in a mutable property reference that reads and writes it on a receiver
 * cast to Note.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteAiHighlightsProperty : MutablePropertyReference1Impl(Note::class.java, "aiHighlights", "getAiHighlights()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).aiHighlights
    /**
     * Null throws because the cast is non-null, and the element type is erased, so it is never
     * checked.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).aiHighlights = value as RealmList<String>
    }
}
