package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmInstantImpl
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.Timestamp
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.asTimestamp
import io.realm.kotlin.internal.realmAnyHandler
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.MutableRealmInt
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmUUID
import org.mongodb.kbson.BsonDecimal128
import org.mongodb.kbson.BsonObjectId

// Accessors for the updated-at, document-status and soft-delete fields. They use the backing
// field while the object is unmanaged and read from or write to the Realm object once attached.
open class Note() : RealmObject, RealmObjectInternal {
    private var docStatus: Int? = null

    /**
     * Unmanaged default is RealmInstant.from(0L, 0), zero seconds and zero nanoseconds. So an
     * unmanaged note returns that instant, not null, from getUpdatedAt.
     */
    private var updatedAt: RealmInstant = RealmInstant.from(0L, 0)

    private var softDeletedAt: RealmInstant? = null

    /**
     * A null reference means the object is unmanaged. Every accessor below branches on it, using
     * the backing field when it is null and the native object otherwise.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null

    @Suppress("invisible_reference", "invisible_member") // Uses Realm's internal interop API
    fun getUpdatedAt(): RealmInstant? {
        // Read the reference once so the null check and the native read use the same object.
        val realmReference = this.io_realm_kotlin_objectReference
        return if (realmReference == null) {
            this.updatedAt
        } else {
            realmReference.let {
                // Reads use the shared allocator. Unlike the setters, nothing here calls free.
                val allocator: MemAllocator = JvmMemAllocator
                val key = it.propertyInfoOrThrow("updatedAt").key
                val transport = RealmInterop.realm_get_value(allocator, it.objectPointer, key)
                // Maps the native null type to a Kotlin null so the conversion below never sees an
                // empty transport.
                val realmValue: RealmValue? = when (transport.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> transport
                }
                // Converts the stored timestamp into a RealmInstant. This runs only when the value
                // is not null.
                realmValue?.let { stored -> RealmInstantImpl(stored.asTimestamp()) }
            }
        }
    }

    @Suppress("invisible_reference", "invisible_member") // Uses Realm's internal interop API
    fun setUpdatedAt(value: RealmInstant) {
        val realmReference = this.io_realm_kotlin_objectReference
        if (realmReference == null) {
            this.updatedAt = value
        } else {
            // Fails before any native write if the managed object is no longer valid.
            realmReference.checkValid()
            val key = realmReference.propertyInfoOrThrow("updatedAt").key
            val metadata: ClassMetadata = realmReference.metadata
            val primaryKeyProperty: PropertyMetadata? = metadata.primaryKeyProperty
            val primaryKey: PropertyKey? = primaryKeyProperty?.key
            // Guard against rewriting a primary key. It throws only if the schema's primary key is
            // this same property.
            if (primaryKey != null && key == primaryKey) {
                val name = metadata.get(primaryKey)!!.name
                throw IllegalArgumentException("Cannot update primary key property '${realmReference.className}.$name'")
            }
            // Policy and cache are used only by the RealmAny paths that store objects or
            // collections. The plain transports ignore them.
            val policy = UpdatePolicy.ALL
            val cache: UnmanagedToManagedObjectCache = LinkedHashMap()
            // The tracking allocator records each transport's native buffer so one free call can
            // release them all.
            val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
            // Pick the native transport matching the runtime type of the value
            when (val newValue: Any = value) {
                is String -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.stringTransport(newValue))
                is ByteArray -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.byteArrayTransport(newValue))
                is Long -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.longTransport(newValue))
                is Boolean -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.booleanTransport(newValue))
                is Timestamp -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.timestampTransport(newValue))
                is Float -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.floatTransport(newValue))
                is Double -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.doubleTransport(newValue))
                is BsonDecimal128 -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.decimal128Transport(newValue))
                is BsonObjectId -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.objectIdTransport(newValue.toByteArray()))
                is RealmUUID -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.uuidTransport(newValue.bytes))
                is RealmObjectInterop -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.realmObjectTransport(newValue))
                is MutableRealmInt -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.longTransport(newValue.get()))
                is RealmAny -> allocator.realmAnyHandler(
                    newValue,
                    { realmValue -> RealmObjectHelper.setValueTransportByKey(realmReference, key, realmValue) },
                    { realmAny -> RealmObjectHelper.setValueByKey(realmReference, key, realmAny, policy, cache) },
                    { RealmObjectHelper.setValueByKey(realmReference, key, newValue, policy, cache) },
                    { RealmObjectHelper.setValueByKey(realmReference, key, newValue, policy, cache) }
                )
                else -> throw IllegalArgumentException("Unsupported value for transport: $newValue")
            }
            // Releases the buffers built for the write. It must come after the write, since the
            // transport points into them.
            allocator.free()
        }
    }

    @Suppress("invisible_reference", "invisible_member") // Uses Realm's internal interop API
    fun getDocStatus(): Int? {
        val realmReference = this.io_realm_kotlin_objectReference
        return if (realmReference == null) {
            this.docStatus
        } else {
            realmReference.let {
                val allocator: MemAllocator = JvmMemAllocator
                val key = it.propertyInfoOrThrow("docStatus").key
                val transport = RealmInterop.realm_get_value(allocator, it.objectPointer, key)
                // Same null mapping as the updatedAt getter. A null stored status returns null
                // instead of 0.
                val realmValue: RealmValue? = when (transport.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> transport
                }
                // Integers are stored as 64-bit values in Realm
                val longValue: Long? = realmValue?.value?.integer
                // Long.toInt keeps only the low 32 bits, so a stored 4294967297 reads back as 1.
                longValue?.toInt()
            }
        }
    }

    @Suppress("invisible_reference", "invisible_member") // Uses Realm's internal interop API
    fun setDocStatus(value: Int?) {
        val realmReference = this.io_realm_kotlin_objectReference
        if (realmReference == null) {
            this.docStatus = value
        } else {
            // Widen to Long before choosing a transport. An Int matches no branch of the when
            // below and would fall to the else branch and throw.
            val longValue: Long? = value?.toLong()
            // Checked after the Long conversion and before any key lookup or native write.
            realmReference.checkValid()
            val key = realmReference.propertyInfoOrThrow("docStatus").key
            val metadata: ClassMetadata = realmReference.metadata
            val primaryKeyProperty: PropertyMetadata? = metadata.primaryKeyProperty
            val primaryKey: PropertyKey? = primaryKeyProperty?.key
            // Same primary-key guard as setUpdatedAt. It compares against this property's key.
            if (primaryKey != null && key == primaryKey) {
                val name = metadata.get(primaryKey)!!.name
                throw IllegalArgumentException("Cannot update primary key property '${realmReference.className}.$name'")
            }
            val policy = UpdatePolicy.ALL
            val cache: UnmanagedToManagedObjectCache = LinkedHashMap()
            // A new tracking allocator per call, freed at the end of this call.
            val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
            // Pick the native transport matching the runtime type of the value
            when (val newValue: Any? = longValue) {
                // A null docStatus is written as a native null rather than being skipped. So
                // clearing the field on a managed object works.
                null -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.nullTransport())
                is String -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.stringTransport(newValue))
                is ByteArray -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.byteArrayTransport(newValue))
                is Long -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.longTransport(newValue))
                is Boolean -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.booleanTransport(newValue))
                is Timestamp -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.timestampTransport(newValue))
                is Float -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.floatTransport(newValue))
                is Double -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.doubleTransport(newValue))
                is BsonDecimal128 -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.decimal128Transport(newValue))
                is BsonObjectId -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.objectIdTransport(newValue.toByteArray()))
                is RealmUUID -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.uuidTransport(newValue.bytes))
                is RealmObjectInterop -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.realmObjectTransport(newValue))
                is MutableRealmInt -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.longTransport(newValue.get()))
                is RealmAny -> allocator.realmAnyHandler(
                    newValue,
                    { realmValue -> RealmObjectHelper.setValueTransportByKey(realmReference, key, realmValue) },
                    { realmAny -> RealmObjectHelper.setValueByKey(realmReference, key, realmAny, policy, cache) },
                    { RealmObjectHelper.setValueByKey(realmReference, key, newValue, policy, cache) },
                    { RealmObjectHelper.setValueByKey(realmReference, key, newValue, policy, cache) }
                )
                else -> throw IllegalArgumentException("Unsupported value for transport: $newValue")
            }
            // Same release step as in setUpdatedAt. It runs once the value has been written.
            allocator.free()
        }
    }

    @Suppress("invisible_reference", "invisible_member") // Uses Realm's internal interop API
    fun getSoftDeletedAt(): RealmInstant? {
        val realmReference = this.io_realm_kotlin_objectReference
        return if (realmReference == null) {
            this.softDeletedAt
        } else {
            realmReference.let {
                val allocator: MemAllocator = JvmMemAllocator
                val key = it.propertyInfoOrThrow("softDeletedAt").key
                val transport = RealmInterop.realm_get_value(allocator, it.objectPointer, key)
                // Same null mapping, so a stored null returns null.
                val realmValue: RealmValue? = when (transport.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> transport
                }
                realmValue?.let { stored -> RealmInstantImpl(stored.asTimestamp()) }
            }
        }
    }

}
