/*
 * Declares a Realm object persisted under the schema name "userData", keyed by a BSON ObjectId. It
 * holds a user's ccid, flags, timestamps, a list of open list ids and a dictionary of loosely
 * typed extra values for sync.
 */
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

@PersistedName(name = "userData")
class UserData : RealmObject {
    /**
     * The default creates a new ObjectId for every constructed instance, so objects get distinct
     * keys unless one is assigned.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var ccid: String? = "" // 用户ccid
    var createdAt: Int? = null
    var updatedAt: RealmInstant? = null
    var iszy: Boolean? = false
    var openListIds: RealmList<String> = realmListOf() // 打开的清单 Ids
    var rid: String? = ""
    var docStatus: Int? = null

    var softDeletedAt: RealmInstant? = null
    var serverUpdatedAt: RealmInstant? = null

    //扩展信息
    var syncInfo: RealmDictionary<RealmAny?> = realmDictionaryOf()
}
