/*
 * Holds a reference to User's isFormal property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldIsFormal = User::isFormal
