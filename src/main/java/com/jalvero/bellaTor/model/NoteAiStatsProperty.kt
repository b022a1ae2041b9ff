package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteAiStatsProperty : MutablePropertyReference1Impl(Note::class.java, "aiStats", "getAiStats()Lio/realm/kotlin/types/RealmDictionary;", 0) {
    /**
     * Accepts any RealmDictionary; the erased value type is not checked at runtime.
     */
    override fun get(receiver: Any?): Any? = (receiver as Note).aiStats
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).aiStats = value as RealmDictionary<RealmAny?>
    }
}
