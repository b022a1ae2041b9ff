package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accessor for Tag.createdAt. The setter casts to a nullable RealmInstant, so passing null clears it.
 */
@Suppress("UNCHECKED_CAST")
internal object TagCreatedAtField : MutablePropertyReference1Impl(Tag::class.java, "createdAt", "getCreatedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as Tag).createdAt
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Tag).createdAt = value as RealmInstant?
    }
}
