package com.jalvero.bellaTor.model

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PersistedName
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

// Stored in the Realm schema under the class name "RecurringTaskV1".
@PersistedName("RecurringTaskV1")
public open class RecurringTask : RealmObject {
    /**
     * Each new instance gets a freshly generated ObjectId, and it must stay unique within
     * RecurringTaskV1.
     */
    @PrimaryKey
    public var _id: BsonObjectId = BsonObjectId()

    public var originalTaskId: String? = null

    public var categoryId: String? = null

    public var subCategoryId: String? = null

    public var task: TaskV1? = null

    public var repeat: Int = 0

    public var repeatInfo: CustomRepeatInfo? = null

    /**
     * Defaults to the moment the Kotlin object is constructed, not when it is written to the
     * realm.
     */
    public var startDate: RealmInstant? = RealmInstant.now()

    public var endDate: RealmInstant? = null

    public var endDateOnly: String? = null

    public var finishBeforeDate: RealmInstant? = null

    public var finishBeforeDateOnly: String? = null

    public var ignoreDate: RealmList<RealmInstant?> = realmListOf()

    public var deriveDate: RealmList<RealmInstant?> = realmListOf()

    public var deleteDate: RealmList<RealmInstant?> = realmListOf()

    public var createdBy: User? = null

    public var createdAt: RealmInstant? = null

    public var updatedAt: RealmInstant? = null

    public var version: Int? = null

    public var docStatus: Int? = null

    public var softDeletedAt: RealmInstant? = null

    public var serverUpdatedAt: RealmInstant? = null

    /**
     * Values are RealmAny?, so one map can hold entries of mixed types as well as null.
     */
    public var syncInfo: RealmDictionary<RealmAny?> = realmDictionaryOf()
}
