/*
 * Mutable reflective handle to a Theme's nullable Boolean isDark flag.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeIsDarkProperty: KMutableProperty1<Theme, Boolean?> = Theme::isDark
