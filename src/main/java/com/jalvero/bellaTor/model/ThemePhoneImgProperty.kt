/*
 * Mutable reflective handle to a Theme's nullable String phoneImg value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemePhoneImgProperty: KMutableProperty1<Theme, String?> = Theme::phoneImg
