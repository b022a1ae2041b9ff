/*
 * Holds a reference to User's owner_id property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldOwnerId = User::owner_id
