/*
 * Holds a reference to User's theme property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldTheme = User::theme
