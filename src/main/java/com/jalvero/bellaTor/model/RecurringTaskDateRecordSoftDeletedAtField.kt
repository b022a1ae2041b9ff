/*
 * Gives a settable reference to the record's nullable softDeletedAt RealmInstant, and the getter
 * computes nothing.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

internal val RecurringTaskDateRecordSoftDeletedAtField: KMutableProperty1<RecurringTaskDateRecord, RealmInstant?>
    get() = RecurringTaskDateRecord::softDeletedAt
