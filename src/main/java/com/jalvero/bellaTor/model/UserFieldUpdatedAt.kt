/*
 * Holds a reference to User's updatedAt property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldUpdatedAt = User::updatedAt
