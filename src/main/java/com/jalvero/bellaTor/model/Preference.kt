package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.Timestamp
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import org.mongodb.kbson.BsonDecimal128
import org.mongodb.kbson.BsonObjectId

/**
 * Unmanaged instances keep values in the backing fields; once io_realm_kotlin_objectReference is
 * set, every accessor reads and writes the native object instead.
 */
open class Preference : RealmObject, RealmObjectInternal {
    companion object : RealmObjectCompanion {
        override var io_realm_kotlin_class: KClass<Preference> = Preference::class
        override var io_realm_kotlin_className: String = "Preference"
        /**
         * Keys must equal the property names the accessors pass to propertyInfoOrThrow, or the
         * lookups there fail.
         */
        @Suppress("UNCHECKED_CAST")
        override var io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KMutableProperty1<RealmObject, Any?>>> = mapOf<String, Pair<KClass<*>, KMutableProperty1<*, *>>>(
              "_id" to Pair((BsonObjectId::class), (Preference::_id)),
              "completeSound" to Pair((kotlin.String::class), (Preference::completeSound)),
              "firstPage" to Pair((kotlin.String::class), (Preference::firstPage)),
              "homeBg" to Pair((kotlin.String::class), (Preference::homeBg)),
              "tabfeedback" to Pair((kotlin.Boolean::class), (Preference::tabfeedback)),
              "disableCompleteSound" to Pair((kotlin.Boolean::class), (Preference::disableCompleteSound)),
              "disableTaskStatusChangeFeedback" to Pair((kotlin.Boolean::class), (Preference::disableTaskStatusChangeFeedback)),
              "homeBanner" to Pair((kotlin.String::class), (Preference::homeBanner)),
              "themeId" to Pair((kotlin.String::class), (Preference::themeId)),
              "darkThemeId" to Pair((kotlin.String::class), (Preference::darkThemeId)),
              "themeMode" to Pair((kotlin.String::class), (Preference::themeMode)),
              "themeLightAt" to Pair((kotlin.String::class), (Preference::themeLightAt)),
              "themeDarkAt" to Pair((kotlin.String::class), (Preference::themeDarkAt)),
              "version" to Pair((kotlin.String::class), (Preference::version)),
              "platform" to Pair((kotlin.String::class), (Preference::platform)),
              "createdBy" to Pair((User::class), (Preference::createdBy)),
              "createdAt" to Pair((RealmInstant::class), (Preference::createdAt)),
              "updatedAt" to Pair((RealmInstant::class), (Preference::updatedAt)),
              "docStatus" to Pair((kotlin.Int::class), (Preference::docStatus)),
              "softDeletedAt" to Pair((RealmInstant::class), (Preference::softDeletedAt)),
              "serverUpdatedAt" to Pair((RealmInstant::class), (Preference::serverUpdatedAt)),
              "syncInfo" to Pair((RealmAny::class), (Preference::syncInfo)),
              "diaryPassword" to Pair((kotlin.String::class), (Preference::diaryPassword)),
              "diaryBiometricEnabled" to Pair((kotlin.Boolean::class), (Preference::diaryBiometricEnabled)),
              "diaryLockTimeoutMinutes" to Pair((kotlin.Int::class), (Preference::diaryLockTimeoutMinutes)),
              "showEisenhowerInDrawer" to Pair((kotlin.Boolean::class), (Preference::showEisenhowerInDrawer)),
              "showAnniversaryInDrawer" to Pair((kotlin.Boolean::class), (Preference::showAnniversaryInDrawer)),
              "showDiaryCardInTaskList" to Pair((kotlin.Boolean::class), (Preference::showDiaryCardInTaskList)),
              "weekStartDay" to Pair((kotlin.Int::class), (Preference::weekStartDay)),
              "taskCreatedAsc" to Pair((kotlin.Boolean::class), (Preference::taskCreatedAsc))
        ) as Map<String, Pair<KClass<*>, KMutableProperty1<RealmObject, Any?>>>
        /**
         * Links the primary key to _id, which is why the _id setter rejects writes on managed
         * objects.
         */
        @Suppress("UNCHECKED_CAST")
        override var io_realm_kotlin_primaryKey: KMutableProperty1<Preference, Any?> = Preference::_id as KMutableProperty1<Preference, Any?>
        override var io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD
    }
    var _id: BsonObjectId? = BsonObjectId()
        get() {
            // An unmanaged object answers from its backing field without touching native storage.
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val allocator: MemAllocator = JvmMemAllocator
            val key = objectReference.propertyInfoOrThrow("_id").key
            val realmValue = RealmInterop.realm_get_value(allocator, objectReference.objectPointer, key)
            if (realmValue.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
                return null
            }
            // The native object id arrives as unsigned values widened to shorts
            val objectIdBytes = ByteArray(12)
            // Each of the 12 values is narrowed back with toByte, so 255 becomes -1 and the bit
            // pattern is kept.
            realmValue.value.object_id.bytes.forEachIndexed { index, byteValue ->
                objectIdBytes[index] = byteValue.toByte()
            }
            return BsonObjectId(objectIdBytes)
        }
        set(`value`) {
            // Null is refused here, even on an unmanaged object, so _id can never be set to null
            // through this setter.
            val id = value!!
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                // Unmanaged objects take the value with no validity or primary key checks.
                field = id
                return
            }
            // Rejects an object that is no longer valid before any native read or write.
            objectReference.checkValid()
            val key = objectReference.propertyInfoOrThrow("_id").key
            val metadata = objectReference.metadata
            val primaryKey = metadata.primaryKeyProperty?.key
            // The primary key of a managed object cannot be changed
            if (primaryKey != null && key == primaryKey) {
                // Because _id is declared the primary key, every assignment to a managed instance
                // stops here with this exception.
                val name = metadata.get(primaryKey)!!.name
                throw IllegalArgumentException("Cannot update primary key property '" + objectReference.className + "." + name + "'")
            }
            // The transports below hold native buffers from this allocator, which are released
            // only after the value has been written.
            val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
            // Picks the native transport matching the runtime type of the value
            when (val transportValue: Any = id) {
                is String -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.stringTransport(transportValue))
                is ByteArray -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.byteArrayTransport(transportValue))
                is Long -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.longTransport(transportValue))
                is Boolean -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.booleanTransport(transportValue))
                is Timestamp -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.timestampTransport(transportValue))
                is Float -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.floatTransport(transportValue))
                is Double -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.doubleTransport(transportValue))
                is BsonDecimal128 -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.decimal128Transport(transportValue))
                else -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.objectIdTransport(id.toByteArray()))
            }
            // Released only after setValueTransportByKey has consumed the transport.
            allocator.free()
        }
    /**
     * Starts as null, and managed reads return null when the stored value has the null type.
     */
    var completeSound: String? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val allocator: MemAllocator = JvmMemAllocator
            val key = objectReference.propertyInfoOrThrow("completeSound").key
            val realmValue = RealmInterop.realm_get_value(allocator, objectReference.objectPointer, key)
            // A stored null is reported as Kotlin null rather than read as a string.
            if (realmValue.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
                return null
            }
            return realmValue.value.string
        }
        set(`value`) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
                return
            }
            objectReference.checkValid()
            val key = objectReference.propertyInfoOrThrow("completeSound").key
            val metadata = objectReference.metadata
            val primaryKey = metadata.primaryKeyProperty?.key
            // The primary key of a managed object cannot be changed
            if (primaryKey != null && key == primaryKey) {
                val name = metadata.get(primaryKey)!!.name
                throw IllegalArgumentException("Cannot update primary key property '" + objectReference.className + "." + name + "'")
            }
            val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
            // Assigning null writes a null transport, which clears the stored string rather than
            // skipping the write.
            if (value == null) {
                RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.nullTransport())
            } else {
                RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.stringTransport(value))
            }
            allocator.free()
        }
}
