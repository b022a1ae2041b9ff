package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

/**
 * Typed String?, so a read may return null and assigning null is accepted.
 */
internal val ThemeTypeProperty: KMutableProperty1<Theme, String?> = Theme::type
