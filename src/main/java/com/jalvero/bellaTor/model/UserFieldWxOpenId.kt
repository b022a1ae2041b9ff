/*
 * Holds a reference to User's wxOpenId property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldWxOpenId = User::wxOpenId
