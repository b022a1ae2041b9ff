/*
 * Holds a reference to User's membershipStartDate property for published inline code.
 */
package com.jalvero.bellaTor.model

@Suppress("ObjectPropertyName")
@PublishedApi
internal val UserFieldMembershipStartDate = User::membershipStartDate
