/*
 * Holds a reference to User's profilePicUrl property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldProfilePicUrl = User::profilePicUrl
