package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

/**
 * Nullable String, like RecurringTaskDateRecordDateOnlyField, so readers must handle null.
 */
internal val RecurringTaskDateRecordGeneratedDateOnlyField: KMutableProperty1<RecurringTaskDateRecord, String?>
    get() = RecurringTaskDateRecord::generatedDateOnly
