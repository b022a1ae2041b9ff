/*
 * Wraps Note.aiGeneratedAt in a mutable property reference that reads and writes it on a receiver
 * cast to Note.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteAiGeneratedAtProperty : MutablePropertyReference1Impl(Note::class.java, "aiGeneratedAt", "getAiGeneratedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).aiGeneratedAt
    /**
     * Null is accepted and clears the instant; any non-RealmInstant value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).aiGeneratedAt = value as RealmInstant?
    }
}
