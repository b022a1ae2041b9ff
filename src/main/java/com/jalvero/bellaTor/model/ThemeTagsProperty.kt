/*
 * Mutable reflective handle to a Theme's tags, a non-null RealmList of String.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

internal val ThemeTagsProperty: KMutableProperty1<Theme, RealmList<String>> = Theme::tags
