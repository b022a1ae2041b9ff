package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

/**
 * Nullable String, like RecurringTaskDateRecordSubCategoryIdField.
 */
internal val RecurringTaskDateRecordCategoryIdField: KMutableProperty1<RecurringTaskDateRecord, String?>
    get() = RecurringTaskDateRecord::categoryId
