package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

/**
 * Non-null RealmInstant; dateOnlyField is a separate String property, not derived here.
 */
internal val dateField: KMutableProperty1<RecurringTaskDateRecord, RealmInstant>
    get() = RecurringTaskDateRecord::date
