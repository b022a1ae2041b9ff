/*
 * Holds a reference to User's membershipType property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldMembershipType = User::membershipType
