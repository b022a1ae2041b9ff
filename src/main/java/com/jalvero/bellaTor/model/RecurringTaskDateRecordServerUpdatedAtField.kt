package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

/**
 * Nullable, like RecurringTaskDateRecordUpdatedAtField, so a record may lack this timestamp.
 */
internal val RecurringTaskDateRecordServerUpdatedAtField: KMutableProperty1<RecurringTaskDateRecord, RealmInstant?>
    get() = RecurringTaskDateRecord::serverUpdatedAt
