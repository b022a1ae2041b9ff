package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

/**
 * Non-null RealmInstant; RecurringTaskDateRecordDateOnlyField is a separate String property, not
 * derived here.
 */
internal val RecurringTaskDateRecordDateField: KMutableProperty1<RecurringTaskDateRecord, RealmInstant>
    get() = RecurringTaskDateRecord::date
