@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.types.RealmObject

// Theme model class, a Realm object.
// The card opacity, order priority and dark-mode properties read and write through
// the Realm object reference when the object is managed and otherwise use the plain
// backing values.
public open class Theme : RealmObject, RealmObjectInternal {
    public var cardOpacity: Int? = null
        set(value) {
            when (val reference = this@Theme.io_realm_kotlin_objectReference) {
                null -> field = value
                else -> {
                    // Realm stores integers as Long, so the Int is widened before writing. The
                    // getter narrows it back with toInt, which keeps only the low 32 bits: a
                    // stored 4294967297 reads as 1.
                    val longValue: Long? = value?.let { it.toLong() }
                    reference.checkValid()
                    val key = reference.propertyInfoOrThrow("cardOpacity").key
                    val metadata = reference.metadata
                    val primaryKey = metadata.primaryKeyProperty?.key
                    // The primary key of a managed object cannot be changed
                    if (primaryKey != null && key == primaryKey) {
                        val name = metadata[primaryKey]!!.name
                        throw IllegalArgumentException("Cannot update primary key property '" + reference.className + "." + name + "'")
                    }
                    // The tracking allocator owns the native buffers behind the transport and must
                    // outlive the write. It is freed only after setValueTransportByKey returns.
                    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                    if (longValue == null) {
                        RealmObjectHelper.setValueTransportByKey(reference, key, allocator.nullTransport())
                    } else {
                        RealmObjectHelper.setValueTransportByKey(reference, key, allocator.longTransport(longValue))
                    }
                    allocator.free()
                }
            }
        }
        get() = when (val reference = this@Theme.io_realm_kotlin_objectReference) {
            null -> field
            else -> {
                val allocator: MemAllocator = JvmMemAllocator
                val key = reference.propertyInfoOrThrow("cardOpacity").key
                val transport = RealmInterop.realm_get_value(allocator, reference.objectPointer, key)
                // A null column comes back as a transport whose type is RLM_TYPE_NULL, not as a
                // null reference. It is mapped to null here so the integer field of an empty value
                // is never read.
                val realmValue: RealmValue? = if (transport.value.type == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
                realmValue?.value?.integer?.let { it.toInt() }
            }
        }

    public var orderPriority: Int? = null
        set(value) {
            when (val reference = this@Theme.io_realm_kotlin_objectReference) {
                null -> field = value
                else -> {
                    // Same widening as cardOpacity. orderPriority reads back through toInt, so
                    // values outside the Int range wrap the same way.
                    val longValue: Long? = value?.let { it.toLong() }
                    reference.checkValid()
                    val key = reference.propertyInfoOrThrow("orderPriority").key
                    val metadata = reference.metadata
                    val primaryKey = metadata.primaryKeyProperty?.key
                    // The primary key of a managed object cannot be changed
                    if (primaryKey != null && key == primaryKey) {
                        val name = metadata[primaryKey]!!.name
                        throw IllegalArgumentException("Cannot update primary key property '" + reference.className + "." + name + "'")
                    }
                    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                    if (longValue == null) {
                        RealmObjectHelper.setValueTransportByKey(reference, key, allocator.nullTransport())
                    } else {
                        RealmObjectHelper.setValueTransportByKey(reference, key, allocator.longTransport(longValue))
                    }
                    allocator.free()
                }
            }
        }
        get() = when (val reference = this@Theme.io_realm_kotlin_objectReference) {
            null -> field
            else -> {
                val allocator: MemAllocator = JvmMemAllocator
                val key = reference.propertyInfoOrThrow("orderPriority").key
                val transport = RealmInterop.realm_get_value(allocator, reference.objectPointer, key)
                // As with cardOpacity, a NULL-typed transport becomes null before the integer is
                // touched.
                val realmValue: RealmValue? = if (transport.value.type == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
                realmValue?.value?.integer?.let { it.toInt() }
            }
        }

    // 是否黑夜模式
    public var isDark: Boolean? = null
        get() = when (val reference = this@Theme.io_realm_kotlin_objectReference) {
            null -> field
            else -> {
                val allocator: MemAllocator = JvmMemAllocator
                val key = reference.propertyInfoOrThrow("isDark").key
                val transport = RealmInterop.realm_get_value(allocator, reference.objectPointer, key)
                // As with cardOpacity, a NULL-typed transport becomes null before the boolean is
                // touched.
                val realmValue: RealmValue? = if (transport.value.type == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
                // The stored boolean is returned as is. isDark is null only when the column holds
                // NULL.
                realmValue?.value?._boolean
            }
        }
}
