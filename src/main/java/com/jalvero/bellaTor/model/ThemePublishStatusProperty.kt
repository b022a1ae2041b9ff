/*
 * Mutable reflective handle to a Theme's nullable String publishStatus value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemePublishStatusProperty: KMutableProperty1<Theme, String?> = Theme::publishStatus
