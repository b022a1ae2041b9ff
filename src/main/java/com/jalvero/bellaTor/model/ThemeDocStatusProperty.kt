/*
 * Mutable reflective handle to a Theme's nullable Int docStatus value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeDocStatusProperty: KMutableProperty1<Theme, Int?> = Theme::docStatus
