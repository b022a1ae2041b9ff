package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

/**
 * Nullable RealmInstant of the same type as RecurringTaskDateRecordUpdatedAtField.
 */
internal val RecurringTaskDateRecordCreatedAtField: KMutableProperty1<RecurringTaskDateRecord, RealmInstant?>
    get() = RecurringTaskDateRecord::createdAt
