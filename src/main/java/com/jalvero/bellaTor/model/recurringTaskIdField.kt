package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

/**
 * Non-null String, so this property cannot hold null through this reference.
 */
internal val recurringTaskIdField: KMutableProperty1<RecurringTaskDateRecord, String>
    get() = RecurringTaskDateRecord::recurringTaskId
