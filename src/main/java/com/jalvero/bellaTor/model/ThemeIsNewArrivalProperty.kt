/*
 * Mutable reflective handle to a Theme's nullable Boolean isNewArrival flag.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeIsNewArrivalProperty: KMutableProperty1<Theme, Boolean?> = Theme::isNewArrival
