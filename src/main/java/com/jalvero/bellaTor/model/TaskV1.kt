package com.jalvero.bellaTor.model

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.ObjectId

// The Realm compiler plugin generates the accessors of these properties: while the
// object is unmanaged they use the backing fields, once managed they read and write
// the stored values, and a setter rejects updates to the primary key property.
/**
 * Every property has a default so Realm can build instances through the no-argument constructor.
 * Renaming a field or changing its type changes the stored schema and needs a migration.
 */
class TaskV1 : RealmObject {
    /**
     * Each new object gets a fresh ObjectId here. Realm rejects a second object with the same
     * primary key, and the key cannot be changed once the object is managed.
     */
    @PrimaryKey
    var _id: ObjectId = ObjectId()
    var title: String = ""
    var status: Int? = 0

    var repeat: Int = 0

    /**
     * 关联的重复任务系列 ID。
     */
    var recurringTaskId: String? = null
    var level: Int = 0
    var tag: Tag? = null  // 标签对象引用
    var tagId: String? = null  // 标签ID引用
    var detail: String? = null
    var time: RealmInstant? = null
    var isWhole: Boolean? = null

    /**
     * 提醒配置（RealmAny 字典）
     */
    var reminderConfig: RealmDictionary<RealmAny?> = realmDictionaryOf()
    var remindId: String? = null

    /**
     * Realm collection fields cannot be null, so lists start empty rather than null.
     */
    var subTasks: RealmList<SubTask> = realmListOf()

    /**
     * 纪念时刻 ID
     */
    var anniversaryId: String? = null

    /**
     * 所属分类 ID（Category）
     */
    var categoryId: String? = null

    /**
     * 所属子分类 ID（SubCategory）
     */
    var subCategoryId: String? = null

    var attachment: RealmList<String> = realmListOf()

    var sorted: Int? = 0

    // 页面级排序字段
    var sortTime: Long? = null
    var sortCreatedAt: Long? = null
    var sortRank: Double? = null

    /**
     * 领域对象：创建人（可能为空）
     */
    var createdBy: User? = null

    /**
     * 领域对象：更新人（可选）
     */
    var updatedBy: User? = null

    /**
     * Timestamps (Domain)
     */
    var createdAt: RealmInstant? = null
    var updatedAt: RealmInstant? = null
    var finishedAt: RealmInstant? = null
    var finishedDate: RealmInstant? = null
    /**
     * Stays null until a timestamp is assigned.
     */
    var abandonedAt: RealmInstant? = null
    var generatedAt: RealmInstant? = null
    /**
     * Nullable, yet new unmanaged objects start at 0 rather than null.
     */
    var docStatus: Int? = 0
    var softDeletedAt: RealmInstant? = null

    var timezone: String? = null
    var timezoneMode: String? = null // store as string
    var dateOnly: String? = null
    /**
     * 生成日期（仅日期，不含时间）
     */
    var generatedDateOnly: String? = null
    
    /**
     * 服务端更新时间
     */
    var serverUpdatedAt: RealmInstant? = null

    /**
     * 任务同步信息（RealmAny 字典）
     */
    var syncInfo: RealmDictionary<RealmAny?> = realmDictionaryOf()
}
