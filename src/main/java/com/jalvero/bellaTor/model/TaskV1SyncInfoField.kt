@file:Suppress("DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for TaskV1.syncInfo. The signature names RealmDictionary as the return type.
 */
internal object TaskV1SyncInfoField : MutablePropertyReference1Impl(
    TaskV1::class.java,
    "syncInfo",
    "getSyncInfo()Lio/realm/kotlin/types/RealmDictionary;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as TaskV1).syncInfo

    /**
     * The cast checks only that the value is a RealmDictionary. Its element type is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TaskV1).syncInfo = value as RealmDictionary<RealmAny?>
    }
}
