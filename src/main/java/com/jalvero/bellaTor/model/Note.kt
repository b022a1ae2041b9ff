/*
 * Defines a Realm-persisted note record holding user content, AI-derived fields, authorship,
 * timestamps and sync metadata, each with a default so Realm can construct it without arguments.
 */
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

open class Note : RealmObject {
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var title: String = ""
    var content: String = ""
    var rating: Int = 0
    var imgUrl: String? = null
    var emotion: EmotionItem? = null
    var attachment: RealmList<String> = realmListOf()
    /**
     * A non-null RealmInstant needs an initial value, so this defaults to the Unix epoch (zero
     * seconds, zero nanoseconds), as do createdAt and updatedAt.
     */
    var startDate: RealmInstant = RealmInstant.from(0L, 0)
    var startDateString: String? = null
    /**
     * Values are RealmAny and may be null, so the schema does not fix the shape of what is stored
     * here, nor in aiStats or syncInfo.
     */
    var aiSummary: RealmDictionary<RealmAny?> = realmDictionaryOf()
    var aiHighlights: RealmList<String> = realmListOf()
    var aiMood: String? = null
    var aiStatus: Int? = null
    var aiHasRead: Boolean? = null
    var aiGenerateCount: Int? = null
    var aiGeneratedAt: RealmInstant? = null
    var aiStats: RealmDictionary<RealmAny?> = realmDictionaryOf()
    var aiHasPreviousVersion: Boolean? = null
    var createdBy: User? = null
    var createdAt: RealmInstant = RealmInstant.from(0L, 0)

    var updatedAt: RealmInstant = RealmInstant.from(0L, 0)
    var docStatus: Int? = null
    var softDeletedAt: RealmInstant? = null
    var serverUpdatedAt: RealmInstant? = null

    var syncInfo: RealmDictionary<RealmAny?> = realmDictionaryOf()
}
