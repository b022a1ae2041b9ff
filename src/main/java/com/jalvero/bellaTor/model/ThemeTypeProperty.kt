package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

/**
 * Typed String, as the schema stores type: a read never returns null.
 */
internal val ThemeTypeProperty: KMutableProperty1<Theme, String> = Theme::type
