/*
 * Mutable reflective handle to a Theme's nullable String padImg value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemePadImgProperty: KMutableProperty1<Theme, String?> = Theme::padImg
