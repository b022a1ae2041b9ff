package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

/**
 * Nullable String, like subCategoryIdField.
 */
internal val categoryIdField: KMutableProperty1<RecurringTaskDateRecord, String?>
    get() = RecurringTaskDateRecord::categoryId
