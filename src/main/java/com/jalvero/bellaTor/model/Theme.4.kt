package com.jalvero.bellaTor.model

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject

// Realm model for a theme; accessors are backed by the Realm object once it is managed.
public open class Theme : RealmObject {

    /**
     * Null until set; a new theme carries no timestamp.
     */
    public var softDeletedAt: RealmInstant? = null

    public var serverUpdatedAt: RealmInstant? = null

    /**
     * Starts as an empty dictionary; values are nullable RealmAny entries.
     */
    public var syncInfo: RealmDictionary<RealmAny?> = realmDictionaryOf()
}
