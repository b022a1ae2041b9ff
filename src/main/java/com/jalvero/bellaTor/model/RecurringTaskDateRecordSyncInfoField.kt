package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import kotlin.reflect.KMutableProperty1

/**
 * Dictionary of String keys to RealmAny values; the property itself is non-null.
 */
internal val RecurringTaskDateRecordSyncInfoField: KMutableProperty1<RecurringTaskDateRecord, RealmDictionary<RealmAny?>>
    get() = RecurringTaskDateRecord::syncInfo
