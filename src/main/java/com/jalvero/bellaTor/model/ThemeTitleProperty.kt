/*
 * Mutable reflective handle to a Theme's nullable String title value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeTitleProperty: KMutableProperty1<Theme, String?> = Theme::title
