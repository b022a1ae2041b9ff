/*
 * Holds a reference to User's serverUpdatedAt property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldServerUpdatedAt = User::serverUpdatedAt
