/*
 * Holds a reference to User's docStatus property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldDocStatus = User::docStatus
