@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId
import kotlin.Pair
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

open class Theme : RealmObject, RealmObjectInternal {
    /**
     * A new ObjectId is generated per instance, so two unsaved themes never share a key by
     * default.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()

    /**
     * This is non-null in both Kotlin and the schema, so an unset type is stored as an empty
     * string rather than null.
     */
    var type: String = ""

    // === 展示与定制 ===
    var title: String? = null // 主题名称

    /**
     * Values may be any RealmAny or null. The dictionary itself is never null and starts empty.
     */
    var colors: RealmDictionary<RealmAny?> = realmDictionaryOf()

    // === 媒体与全屏沉浸资产 ===
    var phoneImg: String? = null

    var padImg: String? = null

    var padLandImg: String? = null

    var webImg: String? = null

    var isBlur: Boolean? = null // 是否使用毛玻璃
    var imgBlur: Int? = null // 背景模糊
    var imgOpacity: Int? = null // 背景显示透明度
    var cardOpacity: Int? = null // 流程卡片透明度

    // === 业务与属性标识 ===
    var orderPriority: Int? = null // 排序优先级

    /** TRUE = 深色模式，FALSE = 浅色模式 */
    var isDark: Boolean? = null

    /**
     * Nullable in the schema; nothing here fills these timestamps automatically.
     */
    var createdAt: RealmInstant? = null
    var updatedAt: RealmInstant? = null
    /**
     * This is a link to a User object and may be null.
     */
    var createdBy: User? = null

    // === 状态与同步控制 (Common Base Fields) ===
    var docStatus: Int? = null

    /**
     * Nullable in the schema; nothing here sets it.
     */
    var softDeletedAt: RealmInstant? = null
    var serverUpdatedAt: RealmInstant? = null
    /**
     * Like colors, this is a non-null dictionary of optional RealmAny values that starts empty.
     */
    var syncInfo: RealmDictionary<RealmAny?> = realmDictionaryOf()

    // === 冗余/应用字段 ===
    var coverImg: String? = null

    var category: String? = null

    /**
     * The schema marks list elements as non-nullable, so a null string cannot be stored here.
     */
    var tags: RealmList<String> = realmListOf()
    var isVip: Boolean? = null // 是否付费
    var isNewArrival: Boolean? = null // 是否新内容

    var publishStatus: String? = null

    var publishedAt: RealmInstant? = null

    // === ⭐ 版本更新与追踪 ===
    var originThemeId: org.mongodb.kbson.BsonObjectId? = null // 指向原始主题的_id
        set(value) {
            // 未托管时仅保存在本地字段，已托管时写入 Realm
            val objectReference = io_realm_kotlin_objectReference
            // An unmanaged object has no reference yet, so the value stays in the backing field;
            // once managed, every write goes through Realm and the backing field is no longer
            // updated.
            if (objectReference == null) {
                field = value
                return
            }
            // Validity is checked before the key lookup, so a write to an invalid reference fails
            // before anything is changed.
            objectReference.checkValid()
            val key = objectReference.propertyInfoOrThrow("originThemeId").key
            val metadata = objectReference.metadata
            val primaryKey = metadata.primaryKeyProperty?.key
            // The primary key here is "_id", so this guard cannot fire for originThemeId under the
            // shown schema; it only rejects a write aimed at the primary key.
            if (primaryKey != null && key == primaryKey) {
                val name = metadata[primaryKey]!!.name
                throw IllegalArgumentException("Cannot update primary key property '" + objectReference.className + "." + name + "'")
            }
            // The allocator holds the native transport for this single write and is freed right
            // after it, so the transport must not be kept beyond this setter.
            val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
            if (value == null) {
                RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.nullTransport())
            } else {
                // A BSON ObjectId is passed as its 12 raw bytes.
                RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.objectIdTransport(value.toByteArray()))
            }
            allocator.free()
        }

    companion object : RealmObjectCompanion {
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KMutableProperty1<RealmObject, Any?>>> by lazy {
            // Keys must match the schema property names exactly. Each entry pairs the stored
            // Kotlin type with the property used to read or write that field.
            mapOf(
                "_id" to (BsonObjectId::class to Theme::_id),
                "type" to (String::class to Theme::type),
                "title" to (String::class to Theme::title),
                "colors" to (RealmDictionary::class to Theme::colors),
                "phoneImg" to (String::class to Theme::phoneImg),
                "padImg" to (String::class to Theme::padImg),
                "padLandImg" to (String::class to Theme::padLandImg),
                "webImg" to (String::class to Theme::webImg),
                "isBlur" to (Boolean::class to Theme::isBlur),
                "imgBlur" to (Int::class to Theme::imgBlur),
                "imgOpacity" to (Int::class to Theme::imgOpacity),
                "cardOpacity" to (Int::class to Theme::cardOpacity),
                "orderPriority" to (Int::class to Theme::orderPriority),
                "isDark" to (Boolean::class to Theme::isDark),
                "createdAt" to (RealmInstant::class to Theme::createdAt),
                "updatedAt" to (RealmInstant::class to Theme::updatedAt),
                "createdBy" to (User::class to Theme::createdBy),
                "docStatus" to (Int::class to Theme::docStatus),
                "softDeletedAt" to (RealmInstant::class to Theme::softDeletedAt),
                "serverUpdatedAt" to (RealmInstant::class to Theme::serverUpdatedAt),
                "syncInfo" to (RealmDictionary::class to Theme::syncInfo),
                "coverImg" to (String::class to Theme::coverImg),
                "category" to (String::class to Theme::category),
                "tags" to (RealmList::class to Theme::tags),
                "isVip" to (Boolean::class to Theme::isVip),
                "isNewArrival" to (Boolean::class to Theme::isNewArrival),
                "publishStatus" to (String::class to Theme::publishStatus),
                "publishedAt" to (RealmInstant::class to Theme::publishedAt),
                "originThemeId" to (BsonObjectId::class to Theme::originThemeId)
            ) as Map<String, Pair<KClass<*>, KMutableProperty1<RealmObject, Any?>>>
        }

        /**
         * Realm creates instances through the no-argument constructor, so every field needs a
         * default value. A new instance also gets a fresh _id until one is assigned.
         */
        override fun io_realm_kotlin_newInstance(): Any = Theme()

        override fun io_realm_kotlin_schema(): Any {
            // The 29 passed to ClassInfo matches the number of property entries below, and "_id"
            // is named as the primary key. Adding or removing a field means updating this count,
            // this list and the field map together.
            return RealmClassImpl(ClassInfo.create("Theme", "_id", 29, false), listOf(createPropertyInfo("_id", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT_ID, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, true, false, false), createPropertyInfo("type", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false), createPropertyInfo("title", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("colors", "", PropertyType.RLM_PROPERTY_TYPE_MIXED, CollectionType.RLM_COLLECTION_TYPE_DICTIONARY, null, "", true, false, false, false), createPropertyInfo("phoneImg", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("padImg", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("padLandImg", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("webImg", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("isBlur", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("imgBlur", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("imgOpacity", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("cardOpacity", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("orderPriority", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("isDark", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("createdAt", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("updatedAt", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("createdBy", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, User::class, "", true, false, false, false), createPropertyInfo("docStatus", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("softDeletedAt", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("serverUpdatedAt", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("syncInfo", "", PropertyType.RLM_PROPERTY_TYPE_MIXED, CollectionType.RLM_COLLECTION_TYPE_DICTIONARY, null, "", true, false, false, false), createPropertyInfo("coverImg", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("category", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("tags", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_LIST, null, "", false, false, false, false), createPropertyInfo("isVip", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("isNewArrival", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("publishStatus", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("publishedAt", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false), createPropertyInfo("originThemeId", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT_ID, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false)))
        }

        override val io_realm_kotlin_class: KClass<Theme> by lazy { Theme::class }

        override val io_realm_kotlin_className: String by lazy { "Theme" }

        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_primaryKey: KMutableProperty1<Theme, Any> by lazy { Theme::_id as KMutableProperty1<Theme, Any> }

        override val io_realm_kotlin_classKind: RealmClassKind by lazy { RealmClassKind.STANDARD }
    }

    /**
     * This stays null while the object is unmanaged; the originThemeId setter relies on that to
     * decide where to store the value.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<Theme>? = null

    /**
     * Equality and hashing both delegate to the Realm helpers so that they stay consistent with
     * each other.
     */
    override operator fun equals(other: Any?): Boolean = io.realm.kotlin.internal.RealmObjectHelper.realmEquals(this, other)

    override fun hashCode(): Int = io.realm.kotlin.internal.RealmObjectHelper.realmHashCode(this)

    override fun toString(): String = io.realm.kotlin.internal.RealmObjectHelper.realmToString(this)
}
