/*
 * Mutable reflective handle to a Theme's nullable RealmInstant serverUpdatedAt value.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

internal val ThemeServerUpdatedAtProperty: KMutableProperty1<Theme, RealmInstant?> = Theme::serverUpdatedAt
