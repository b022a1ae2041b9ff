package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Reflective accessor for Tag.serverUpdatedAt. The setter takes null and throws on any other value
 * that is not a RealmInstant.
 */
@Suppress("UNCHECKED_CAST")
internal object TagServerUpdatedAtField : MutablePropertyReference1Impl(Tag::class.java, "serverUpdatedAt", "getServerUpdatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as Tag).serverUpdatedAt
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Tag).serverUpdatedAt = value as RealmInstant?
    }
}
