/*
 * Mutable reflective handle to a Theme's nullable BsonObjectId originThemeId value.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1
import org.mongodb.kbson.BsonObjectId

internal val ThemeOriginThemeIdProperty: KMutableProperty1<Theme, BsonObjectId?> = Theme::originThemeId
