package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accessor for Tag.updatedAt. The setter casts to a nullable RealmInstant, so passing null clears it.
 */
@Suppress("UNCHECKED_CAST")
internal object TagUpdatedAtField : MutablePropertyReference1Impl(Tag::class.java, "updatedAt", "getUpdatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as Tag).updatedAt
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Tag).updatedAt = value as RealmInstant?
    }
}
