/*
 * Gives a settable reference to the record's nullable TaskV1 task link.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val RecurringTaskDateRecordTaskField: KMutableProperty1<RecurringTaskDateRecord, TaskV1?>
    get() = RecurringTaskDateRecord::task
