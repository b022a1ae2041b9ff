/*
 * Holds a reference to User's createdAt property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldCreatedAt = User::createdAt
