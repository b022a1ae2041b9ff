/*
 * Mutable reflective handle to a Theme's nullable Int orderPriority value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeOrderPriorityProperty: KMutableProperty1<Theme, Int?> = Theme::orderPriority
