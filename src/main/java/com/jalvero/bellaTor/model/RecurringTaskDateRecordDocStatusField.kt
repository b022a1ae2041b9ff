/*
 * Gives a settable reference to the record's nullable Int docStatus.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val RecurringTaskDateRecordDocStatusField: KMutableProperty1<RecurringTaskDateRecord, Int?>
    get() = RecurringTaskDateRecord::docStatus
