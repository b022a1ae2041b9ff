/*
 * Mutable reflective handle to a Theme's nullable Int cardOpacity value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeCardOpacityProperty: KMutableProperty1<Theme, Int?> = Theme::cardOpacity
