package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

/**
 * Nullable RealmInstant; this getter only exposes the property and computes nothing.
 */
internal val RecurringTaskDateRecordDerivedTimeField: KMutableProperty1<RecurringTaskDateRecord, RealmInstant?>
    get() = RecurringTaskDateRecord::derivedTime
