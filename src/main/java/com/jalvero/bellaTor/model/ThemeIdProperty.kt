/*
 * Mutable reflective handle to a Theme's _id, typed non-null BsonObjectId.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1
import org.mongodb.kbson.BsonObjectId

internal val ThemeIdProperty: KMutableProperty1<Theme, BsonObjectId> = Theme::_id
