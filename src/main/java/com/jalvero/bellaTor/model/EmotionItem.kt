/*
 * Defines a Realm-persisted record keyed by a generated BSON object id, with nullable timestamps
 * and status, a link to a User, and a dictionary of mixed values.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

class EmotionItem: RealmObject {
    /**
     * Each new instance gets a fresh id, so callers needn't supply a key.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var name: String = ""
    var url: String = ""
    var emotionId: String? = null
    var createdBy: User? = null
    var createdAt: RealmInstant? = null
    var updatedAt: RealmInstant? = null
    var docStatus: Int? = null
    var softDeletedAt: RealmInstant? = null
    var serverUpdatedAt: RealmInstant? = null
    /**
     * Starts empty; entries may hold any RealmAny value or null.
     */
    var syncInfo: RealmDictionary<RealmAny?> = realmDictionaryOf()

    companion object {
        // Equals the class name, which Realm uses as the schema name by default.
        const val SCHEMA_NAME = "EmotionItem"
    }
}
