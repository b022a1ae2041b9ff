/*
 * Mutable reflective handle to a Theme's createdBy, holding a nullable User.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1

internal val ThemeCreatedByProperty: KMutableProperty1<Theme, User?> = Theme::createdBy
