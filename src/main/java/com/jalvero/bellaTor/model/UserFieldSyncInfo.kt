/*
 * Holds a reference to User's syncInfo property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldSyncInfo = User::syncInfo
