package com.jalvero.bellaTor.model

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * The signed-in user; tasks, notes and recurring tasks link to it through createdBy.
 */
open class User : RealmObject {
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    var name: String? = null
    var email: String? = null
    var phone: String? = null
    var password: String? = null
    var role: String? = null
    var profilePicUrl: String? = null
    var owner_id: String? = null
    var perferenceId: String? = null
    var theme: String? = null
    var app_version: String? = null
    var apple_userId: String? = null
    var wxOpenId: String? = null
    var wxUnionId: String? = null
    var isFormal: Boolean? = null
    var disabled: Boolean? = null
    var membershipType: String? = null
    var membershipStatus: String? = null
    var membershipStartDate: RealmInstant? = null
    var membershipEndDate: RealmInstant? = null
    var createdAt: RealmInstant? = null
    var updatedAt: RealmInstant? = null
    var docStatus: Int? = null
    var softDeletedAt: RealmInstant? = null
    var serverUpdatedAt: RealmInstant? = null
    var syncInfo: RealmDictionary<RealmAny?> = realmDictionaryOf()
}
