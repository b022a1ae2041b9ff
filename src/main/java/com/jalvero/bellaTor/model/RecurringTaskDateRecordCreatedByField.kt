/*
 * Gives a settable reference to the record's nullable createdBy User link.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val RecurringTaskDateRecordCreatedByField: KMutableProperty1<RecurringTaskDateRecord, User?>
    get() = RecurringTaskDateRecord::createdBy
