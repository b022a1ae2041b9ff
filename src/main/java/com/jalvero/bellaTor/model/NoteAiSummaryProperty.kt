/*
 * Wraps Note.aiSummary in a mutable property reference that reads and writes it on a receiver cast
 * to Note.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteAiSummaryProperty : MutablePropertyReference1Impl(Note::class.java, "aiSummary", "getAiSummary()Lio/realm/kotlin/types/RealmDictionary;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).aiSummary
    /**
     * Null throws because the cast is non-null; only the RealmDictionary type is checked, since
     * its value type is erased.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).aiSummary = value as RealmDictionary<RealmAny?>
    }
}
