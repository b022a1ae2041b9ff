/*
 * Mutable reflective handle to a Theme's nullable Boolean isVip flag.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeIsVipProperty: KMutableProperty1<Theme, Boolean?> = Theme::isVip
