package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

/**
 * Nullable, like RecurringTaskDateRecordServerUpdatedAtField.
 */
internal val RecurringTaskDateRecordUpdatedAtField: KMutableProperty1<RecurringTaskDateRecord, RealmInstant?>
    get() = RecurringTaskDateRecord::updatedAt
