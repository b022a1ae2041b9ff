/*
 * Mutable reflective handle to a Theme's nullable Int imgOpacity value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeImgOpacityProperty: KMutableProperty1<Theme, Int?> = Theme::imgOpacity
