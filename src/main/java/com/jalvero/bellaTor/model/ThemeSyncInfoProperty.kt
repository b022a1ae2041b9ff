/*
 * Mutable reflective handle to a Theme's syncInfo dictionary, whose RealmAny values may be null.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import kotlin.reflect.KMutableProperty1

internal val ThemeSyncInfoProperty: KMutableProperty1<Theme, RealmDictionary<RealmAny?>> = Theme::syncInfo
