/*
 * Holds a reference to User's membershipEndDate property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldMembershipEndDate = User::membershipEndDate
