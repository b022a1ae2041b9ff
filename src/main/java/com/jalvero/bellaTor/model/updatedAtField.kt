package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

/**
 * Non-null, unlike serverUpdatedAtField, which may be null.
 */
internal val updatedAtField: KMutableProperty1<RecurringTaskDateRecord, RealmInstant>
    get() = RecurringTaskDateRecord::updatedAt
