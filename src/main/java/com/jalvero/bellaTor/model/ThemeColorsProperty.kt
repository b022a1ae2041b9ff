/*
 * Mutable reflective handle to a Theme's colors dictionary, whose RealmAny values may be null.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import kotlin.reflect.KMutableProperty1

internal val ThemeColorsProperty: KMutableProperty1<Theme, RealmDictionary<RealmAny?>> = Theme::colors
