/*
 * Holds a reference to User's wxUnionId property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldWxUnionId = User::wxUnionId
