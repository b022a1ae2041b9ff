package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

/**
 * Nullable, like RecurringTaskDateRecordCategoryIdField, so a record need not carry this value.
 */
internal val RecurringTaskDateRecordSubCategoryIdField: KMutableProperty1<RecurringTaskDateRecord, String?>
    get() = RecurringTaskDateRecord::subCategoryId
