/*
 * Mutable reflective handle to a Theme's nullable String category value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeCategoryProperty: KMutableProperty1<Theme, String?> = Theme::category
