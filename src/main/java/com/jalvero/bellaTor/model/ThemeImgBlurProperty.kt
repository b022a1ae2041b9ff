/*
 * Mutable reflective handle to a Theme's nullable Int imgBlur value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeImgBlurProperty: KMutableProperty1<Theme, Int?> = Theme::imgBlur
