package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Accessor for Tag.softDeletedAt. The setter casts to a nullable RealmInstant, so passing null
 * clears it.
 */
@Suppress("UNCHECKED_CAST")
internal object TagSoftDeletedAtField : MutablePropertyReference1Impl(Tag::class.java, "softDeletedAt", "getSoftDeletedAt()Lio/realm/kotlin/types/RealmInstant;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as Tag).softDeletedAt
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Tag).softDeletedAt = value as RealmInstant?
    }
}
