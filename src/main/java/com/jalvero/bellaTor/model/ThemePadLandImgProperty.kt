/*
 * Mutable reflective handle to a Theme's nullable String padLandImg value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemePadLandImgProperty: KMutableProperty1<Theme, String?> = Theme::padLandImg
