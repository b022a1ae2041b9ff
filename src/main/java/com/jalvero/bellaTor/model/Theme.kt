package com.jalvero.bellaTor.model

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

// Realm generates the managed accessors: unmanaged objects keep the values in
// the backing fields, managed objects read and write them through the realm.
open class Theme : RealmObject {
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
    // 是否为新上架
    var isNewArrival: Boolean? = false

    // 上架状态
    var publishStatus: String? = "draft"

    // 上架时间
    var publishedAt: RealmInstant? = null

    // === ⭐ 版本更新与追踪 ===
    var originThemeId: org.mongodb.kbson.BsonObjectId? = null // 指向原始主题的_id
}
