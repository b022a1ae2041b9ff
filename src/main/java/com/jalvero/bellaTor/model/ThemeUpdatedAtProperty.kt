/*
 * Mutable reflective handle to a Theme's nullable RealmInstant updatedAt value.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

internal val ThemeUpdatedAtProperty: KMutableProperty1<Theme, RealmInstant?> = Theme::updatedAt
