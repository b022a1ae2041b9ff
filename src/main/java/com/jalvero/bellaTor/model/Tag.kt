package com.jalvero.bellaTor.model

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * A task tag; the widgets show its title and colour.
 */
open class Tag : RealmObject {
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var title: String = ""
    var color: String = ""
    var titleColor: String = ""
    var createdBy: User? = null
    var createdAt: RealmInstant? = null
    var updatedAt: RealmInstant? = null
    var docStatus: Int? = null
    var softDeletedAt: RealmInstant? = null
    var serverUpdatedAt: RealmInstant? = null
    var syncInfo: RealmDictionary<RealmAny?> = realmDictionaryOf()
}
