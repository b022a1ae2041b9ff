package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

/**
 * Nullable, unlike categoryIdField, so a record need not carry this value.
 */
internal val subCategoryIdField: KMutableProperty1<RecurringTaskDateRecord, String?>
    get() = RecurringTaskDateRecord::subCategoryId
