/*
 * Holds a reference to User's email property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldEmail = User::email
