package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

/**
 * Non-null String, unlike subCategoryIdField, which permits null.
 */
internal val categoryIdField: KMutableProperty1<RecurringTaskDateRecord, String>
    get() = RecurringTaskDateRecord::categoryId
