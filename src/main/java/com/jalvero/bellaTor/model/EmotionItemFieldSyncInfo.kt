package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EmotionItemFieldSyncInfo : MutablePropertyReference1Impl(
    EmotionItem::class.java,
    "syncInfo",
    "getSyncInfo()Lio/realm/kotlin/types/RealmDictionary;",
    0
) {
    override fun get(o: Any?): Any? = (o as EmotionItem).syncInfo

    override fun set(o: Any?, value: Any?) {
        // Generic types are erased, so only RealmDictionary is checked here, not its RealmAny
        // elements.
        @Suppress("UNCHECKED_CAST")
        (o as EmotionItem).syncInfo = value as RealmDictionary<RealmAny?>
    }
}
