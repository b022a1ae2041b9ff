/*
 * Gives a settable reference to the record's non-null String recurringTaskId property.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val RecurringTaskDateRecordRecurringTaskIdField: KMutableProperty1<RecurringTaskDateRecord, String>
    get() = RecurringTaskDateRecord::recurringTaskId
