/*
 * Holds a reference to User's app_version property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldAppVersion = User::app_version
