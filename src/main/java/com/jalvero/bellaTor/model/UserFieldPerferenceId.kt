/*
 * Holds a reference to User's perferenceId property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldPerferenceId = User::perferenceId
