package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accessor for Tag.syncInfo. The cast to RealmDictionary<RealmAny?> is unchecked, so element types are
 * not verified on set.
 */
@Suppress("UNCHECKED_CAST")
internal object TagSyncInfoField : MutablePropertyReference1Impl(Tag::class.java, "syncInfo", "getSyncInfo()Lio/realm/kotlin/types/RealmDictionary;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as Tag).syncInfo
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Tag).syncInfo = value as RealmDictionary<RealmAny?>
    }
}
