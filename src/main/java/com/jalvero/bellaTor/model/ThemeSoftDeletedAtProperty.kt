/*
 * Mutable reflective handle to a Theme's nullable RealmInstant softDeletedAt value.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KMutableProperty1

internal val ThemeSoftDeletedAtProperty: KMutableProperty1<Theme, RealmInstant?> = Theme::softDeletedAt
