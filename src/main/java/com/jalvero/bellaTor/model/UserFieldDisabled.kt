/*
 * Holds a reference to User's disabled property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldDisabled = User::disabled
