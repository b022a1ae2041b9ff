/*
 * Holds a reference to User's phone property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldPhone = User::phone
