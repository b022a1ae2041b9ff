/*
 * Holds a reference to User's softDeletedAt property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldSoftDeletedAt = User::softDeletedAt
