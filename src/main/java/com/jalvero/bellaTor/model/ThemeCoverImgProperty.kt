/*
 * Mutable reflective handle to a Theme's nullable String coverImg value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeCoverImgProperty: KMutableProperty1<Theme, String?> = Theme::coverImg
