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

/**
 * Every setting defaults to null, so callers must choose their own fallback when reading.
 * Unmanaged instances keep values in the backing fields; once the object is managed, every
 * accessor reads and writes the native object instead.
 */
open class Preference : RealmObject {
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()
    /**
     * Starts as null, and managed reads return null when the stored value has the null type.
     */
    var completeSound: String? = null
    var firstPage: String? = null
    var homeBg: String? = null
    var tabfeedback: Boolean? = null
    var disableCompleteSound: Boolean? = null
    var disableTaskStatusChangeFeedback: Boolean? = null
    var homeBanner: RealmList<String> = realmListOf()
    var themeId: String? = null
    var darkThemeId: String? = null
    var themeMode: String? = null
    var themeLightAt: String? = null
    var themeDarkAt: String? = null
    var version: String? = null
    var platform: String? = null
    var createdBy: User? = null
    var createdAt: RealmInstant? = null
    var updatedAt: RealmInstant? = null
    var docStatus: Int? = null
    var softDeletedAt: RealmInstant? = null
    var serverUpdatedAt: RealmInstant? = null
    var syncInfo: RealmDictionary<RealmAny?> = realmDictionaryOf()
    var diaryPassword: String? = null
    /** Whether diaries are unlocked with biometric authentication. */
    var diaryBiometricEnabled: Boolean? = null
    /** Minutes of idle time before a diary auto-locks itself. */
    var diaryLockTimeoutMinutes: Int? = null
    /** Whether the Eisenhower matrix section is visible in the navigation drawer. */
    var showEisenhowerInDrawer: Boolean? = null
    var showAnniversaryInDrawer: Boolean? = null
    var showDiaryCardInTaskList: Boolean? = null
    var weekStartDay: Int? = null

    /**
     * Null means the preference was never set, which the nullable BOOL entry for "taskCreatedAsc"
     * in the schema allows.
     */
    var taskCreatedAsc: Boolean? = null
}
