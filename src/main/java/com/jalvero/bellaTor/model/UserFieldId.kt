/*
 * Holds a reference to User's _id property, the same one UserPrimaryKeyId holds.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldId = User::_id
