/*
 * Gives a settable reference to the record's non-null String type property.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val RecurringTaskDateRecordTypeField: KMutableProperty1<RecurringTaskDateRecord, String>
    get() = RecurringTaskDateRecord::type
