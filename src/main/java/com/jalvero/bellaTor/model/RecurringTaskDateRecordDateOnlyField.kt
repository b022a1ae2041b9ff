package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

/**
 * Plain nullable String property; nothing here formats or validates its content.
 */
internal val RecurringTaskDateRecordDateOnlyField: KMutableProperty1<RecurringTaskDateRecord, String?>
    get() = RecurringTaskDateRecord::dateOnly
