package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

/**
 * Nullable String, whereas dateOnlyField is non-null, so readers must handle null.
 */
internal val generatedDateOnlyField: KMutableProperty1<RecurringTaskDateRecord, String?>
    get() = RecurringTaskDateRecord::generatedDateOnly
