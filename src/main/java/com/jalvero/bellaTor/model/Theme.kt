@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import org.mongodb.kbson.BsonObjectId

/**
 * A Realm model whose accessors switch between plain fields and the native Realm store, depending
 * on whether the object is managed.
 */
open class Theme
    : RealmObject,
        RealmObjectInternal {
    companion object {
        // ==========================================
        // Realm Class Metadata
        // ==========================================
        private var io_realm_kotlin_class: KClass<Theme> = Theme::class

        /**
         * The name under which this class is stored in the schema. Renaming the Kotlin class
         * leaves this string as it is.
         */
        private var io_realm_kotlin_className: String = "Theme"

        /**
         * The keys must match the stored property names exactly. For collection properties the
         * class is the element type, which is why colors and syncInfo list RealmAny and tags lists
         * String.
         */
        @Suppress("UNCHECKED_CAST")
        private var io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KMutableProperty1<RealmObject, Any?>>> = mapOf(
                "_id" to
                    Pair(BsonObjectId::class,
                        Theme::_id as KMutableProperty1<RealmObject, Any?>),
                "type" to
                    Pair(String::class,
                        Theme::type as KMutableProperty1<RealmObject, Any?>),
                "title" to
                    Pair(String::class,
                        Theme::title as KMutableProperty1<RealmObject, Any?>),
                "colors" to
                    Pair(RealmAny::class,
                        Theme::colors as KMutableProperty1<RealmObject, Any?>),
                "phoneImg" to
                    Pair(String::class,
                        Theme::phoneImg as KMutableProperty1<RealmObject, Any?>),
                "padImg" to
                    Pair(String::class,
                        Theme::padImg as KMutableProperty1<RealmObject, Any?>),
                "padLandImg" to
                    Pair(String::class,
                        Theme::padLandImg as KMutableProperty1<RealmObject, Any?>),
                "webImg" to
                    Pair(String::class,
                        Theme::webImg as KMutableProperty1<RealmObject, Any?>),
                "isBlur" to
                    Pair(Boolean::class,
                        Theme::isBlur as KMutableProperty1<RealmObject, Any?>),
                "imgBlur" to
                    Pair(Int::class,
                        Theme::imgBlur as KMutableProperty1<RealmObject, Any?>),
                "imgOpacity" to
                    Pair(Int::class,
                        Theme::imgOpacity as KMutableProperty1<RealmObject, Any?>),
                "cardOpacity" to
                    Pair(Int::class,
                        Theme::cardOpacity as KMutableProperty1<RealmObject, Any?>),
                "orderPriority" to
                    Pair(Int::class,
                        Theme::orderPriority as KMutableProperty1<RealmObject, Any?>),
                "isDark" to
                    Pair(Boolean::class,
                        Theme::isDark as KMutableProperty1<RealmObject, Any?>),
                "createdAt" to
                    Pair(RealmInstant::class,
                        Theme::createdAt as KMutableProperty1<RealmObject, Any?>),
                "updatedAt" to
                    Pair(RealmInstant::class,
                        Theme::updatedAt as KMutableProperty1<RealmObject, Any?>),
                "createdBy" to
                    Pair(User::class,
                        Theme::createdBy as KMutableProperty1<RealmObject, Any?>),
                "docStatus" to
                    Pair(Int::class,
                        Theme::docStatus as KMutableProperty1<RealmObject, Any?>),
                "softDeletedAt" to
                    Pair(RealmInstant::class,
                        Theme::softDeletedAt as KMutableProperty1<RealmObject, Any?>),
                "serverUpdatedAt" to
                    Pair(RealmInstant::class,
                        Theme::serverUpdatedAt as KMutableProperty1<RealmObject, Any?>),
                "syncInfo" to
                    Pair(RealmAny::class,
                        Theme::syncInfo as KMutableProperty1<RealmObject, Any?>),
                "coverImg" to
                    Pair(String::class,
                        Theme::coverImg as KMutableProperty1<RealmObject, Any?>),
                "category" to
                    Pair(String::class,
                        Theme::category as KMutableProperty1<RealmObject, Any?>),
                "tags" to
                    Pair(String::class,
                        Theme::tags as KMutableProperty1<RealmObject, Any?>),
                "isVip" to
                    Pair(Boolean::class,
                        Theme::isVip as KMutableProperty1<RealmObject, Any?>),
                "isNewArrival" to
                    Pair(Boolean::class,
                        Theme::isNewArrival as KMutableProperty1<RealmObject, Any?>),
                "publishStatus" to
                    Pair(String::class,
                        Theme::publishStatus as KMutableProperty1<RealmObject, Any?>),
                "publishedAt" to
                    Pair(RealmInstant::class,
                        Theme::publishedAt as KMutableProperty1<RealmObject, Any?>),
                "originThemeId" to
                    Pair(BsonObjectId::class,
                        Theme::originThemeId as KMutableProperty1<RealmObject, Any?>),
            )

        /**
         * Realm locates objects by this property, and the setters refuse to change its value once
         * the object is managed.
         */
        @Suppress("UNCHECKED_CAST")
        private var io_realm_kotlin_primaryKey: KMutableProperty1<Theme, Any?> = Theme::_id as KMutableProperty1<Theme, Any?>

        /**
         * STANDARD marks a top-level object with its own primary key, as opposed to an embedded
         * one.
         */
        private var io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD
    }

    // ==========================================
    // Class Properties
    // ==========================================
    private var cardOpacity: Int? = null

    private var category: String? = null

    private var coverImg: String? = null

    private var createdAt: RealmInstant? = null

    private var createdBy: User? = null

    private var docStatus: Int? = null

    private var imgBlur: Int? = null

    private var imgOpacity: Int? = null

    // A null reference means the object is unmanaged, and every accessor then uses the backing
    // fields below.
    override var io_realm_kotlin_objectReference: RealmObjectReference<Theme>? = null

    private var isBlur: Boolean? = null

    private var isDark: Boolean? = null

    private var isNewArrival: Boolean? = null

    private var isVip: Boolean? = null

    private var orderPriority: Int? = null

    private var originThemeId: BsonObjectId? = null

    private var padImg: String? = null

    private var padLandImg: String? = null

    private var phoneImg: String? = null

    private var publishStatus: String? = null

    private var publishedAt: RealmInstant? = null

    private var serverUpdatedAt: RealmInstant? = null

    private var softDeletedAt: RealmInstant? = null

    private var title: String? = null

    private var updatedAt: RealmInstant? = null

    private var webImg: String? = null

    // Each new instance gets a fresh id, so unmanaged objects never share a primary key by
    // default.
    private var _id: BsonObjectId = BsonObjectId()

    private var type: String = ""

    // colors and syncInfo start as empty dictionaries and tags as an empty list, never null.
    private var colors: RealmDictionary<RealmAny?> = realmDictionaryOf()

    private var syncInfo: RealmDictionary<RealmAny?> = realmDictionaryOf()

    private var tags: RealmList<String> = realmListOf()

    // ==========================================
    // Accessors
    // ==========================================
    // Unmanaged objects use the backing field; managed objects read from Realm.
    fun get_id(): BsonObjectId? {
        // Unmanaged objects return the backing field. For _id that is the id created at
        // construction unless set_id replaced it.
        val objectReference = io_realm_kotlin_objectReference ?: return _id
        val allocator: MemAllocator = JvmMemAllocator
        // Throws if the object's schema has no "_id" property, so the name must match the key in
        // io_realm_kotlin_fields.
        val key = objectReference.propertyInfoOrThrow("_id").key
        val transport = RealmInterop.realm_get_value(allocator, objectReference.objectPointer, key).value
        // A managed value can read back as null even for _id and type, whose backing fields are
        // non-null. That is why these getters return nullable types.
        if (transport.type == ValueType.RLM_TYPE_NULL.nativeValue) {
            return null
        }
        // The native object id holds its 12 bytes as shorts.
        val bytes = transport.object_id.bytes
        val objectIdBytes = ByteArray(12)
        // Each short holds one byte of the 12-byte id, so toByte keeps the low 8 bits with the
        // same bit pattern. For example, a short of 171 (0xAB) becomes the byte -85, which is
        // still 0xAB.
        bytes.mapIndexed { index, b -> objectIdBytes[index] = b.toByte() }
        return BsonObjectId(objectIdBytes)
    }

    fun set_id(id: BsonObjectId) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            _id = id
            return
        }
        // Fails before any key lookup or write if the managed object is no longer valid.
        objectReference.checkValid()
        val key = objectReference.propertyInfoOrThrow("_id").key
        val metadata = objectReference.metadata
        val primaryKey = metadata.primaryKeyProperty?.key
        // io_realm_kotlin_primaryKey names _id. When the schema agrees, every call on a managed
        // object throws here, so a new id can only be set while the object is unmanaged.
        if (primaryKey != null && key == primaryKey) {
            // The primary key came from this metadata, so the lookup by that key is expected to
            // find it.
            val name = metadata[primaryKey]!!.name
            throw IllegalArgumentException("Cannot update primary key property '"
                    + objectReference.className + "." + name + "'")
        }
        // The tracking allocator owns the transport's native memory. It must stay alive until
        // setValueTransportByKey has copied the value, which is why free comes after the write.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(objectReference, key,
                allocator.objectIdTransport(id.toByteArray()))
        allocator.free()
    }

    fun getType(): String? {
        // An unmanaged Theme returns "" here until setType is called.
        val objectReference = io_realm_kotlin_objectReference ?: return type
        val allocator: MemAllocator = JvmMemAllocator
        val key = objectReference.propertyInfoOrThrow("type").key
        val transport = RealmInterop.realm_get_value(allocator, objectReference.objectPointer, key).value
        if (transport.type == ValueType.RLM_TYPE_NULL.nativeValue) {
            return null
        }
        return transport.string
    }

    // Unlike setTitle, this takes a non-null String, so the managed path never writes a null type.
    fun setType(type: String) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.type = type
            return
        }
        objectReference.checkValid()
        val key = objectReference.propertyInfoOrThrow("type").key
        val metadata = objectReference.metadata
        val primaryKey = metadata.primaryKeyProperty?.key
        if (primaryKey != null && key == primaryKey) {
            val name = metadata[primaryKey]!!.name
            throw IllegalArgumentException("Cannot update primary key property '"
                    + objectReference.className + "." + name + "'")
        }
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(objectReference, key,
                allocator.stringTransport(type))
        allocator.free()
    }

    fun getTitle(): String? {
        val objectReference = io_realm_kotlin_objectReference ?: return title
        val allocator: MemAllocator = JvmMemAllocator
        val key = objectReference.propertyInfoOrThrow("title").key
        val transport = RealmInterop.realm_get_value(allocator, objectReference.objectPointer, key).value
        if (transport.type == ValueType.RLM_TYPE_NULL.nativeValue) {
            return null
        }
        return transport.string
    }

    fun setTitle(title: String?) {
        val objectReference = io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.title = title
            return
        }
        objectReference.checkValid()
        val key = objectReference.propertyInfoOrThrow("title").key
        val metadata = objectReference.metadata
        val primaryKey = metadata.primaryKeyProperty?.key
        if (primaryKey != null && key == primaryKey) {
            val name = metadata[primaryKey]!!.name
            throw IllegalArgumentException("Cannot update primary key property '"
                    + objectReference.className + "." + name + "'")
        }
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        // stringTransport takes only a non-null String, so a null title is written as an explicit
        // null transport to clear the stored value.
        if (title == null) {
            RealmObjectHelper.setValueTransportByKey(objectReference, key,
                    allocator.nullTransport())
        } else {
            RealmObjectHelper.setValueTransportByKey(objectReference, key,
                    allocator.stringTransport(title))
        }
        allocator.free()
    }
}
