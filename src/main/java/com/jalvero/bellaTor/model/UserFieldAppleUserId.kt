/*
 * Holds a reference to User's apple_userId property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldAppleUserId = User::apple_userId
