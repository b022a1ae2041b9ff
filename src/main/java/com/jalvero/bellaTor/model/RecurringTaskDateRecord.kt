package com.jalvero.bellaTor.model

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

open class RecurringTaskDateRecord : RealmObject {
    /**
     * Each new instance gets a freshly generated BsonObjectId as its primary key unless another is
     * assigned before the object is saved.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var task: TaskV1? = null
    var createdBy: User? = null
    var recurringTaskId: String = ""
    /**
     * Defaults to the moment the object is constructed, so a record left unset carries its
     * creation time.
     */
    var date: RealmInstant = RealmInstant.now()
    var type: String = ""
    var serverUpdatedAt: RealmInstant? = null
    var dateOnly: String? = null
    var derivedTime: RealmInstant? = null
    var generatedDateOnly: String? = null
    var categoryId: String? = null
    var subCategoryId: String? = null
    var createdAt: RealmInstant? = null
    var updatedAt: RealmInstant? = null
    var docStatus: Int? = null
    /**
     * Maps string keys to nullable RealmAny values, so entries of mixed types share one field.
     */
    var syncInfo = realmDictionaryOf<RealmAny?>()
    var softDeletedAt: RealmInstant? = null
}
