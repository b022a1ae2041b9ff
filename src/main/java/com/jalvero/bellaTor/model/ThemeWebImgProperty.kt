/*
 * Mutable reflective handle to a Theme's nullable String webImg value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeWebImgProperty: KMutableProperty1<Theme, String?> = Theme::webImg
