/*
 * Holds a reference to User's membershipStatus property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldMembershipStatus = User::membershipStatus
