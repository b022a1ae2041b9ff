/*
 * Holds a reference to User's _id property, the same one UserFieldId holds.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserPrimaryKeyId = User::_id
