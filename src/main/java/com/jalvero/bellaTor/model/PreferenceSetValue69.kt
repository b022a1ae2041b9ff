/*
 * Hands a prepared RealmValue unchanged to the setter for the Preference property with the given
 * key, with no validation or copying here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

public class PreferenceSetValue69(
	private val obj: RealmObjectReference<Preference>,
	private val key: Long,
) : Function1<RealmValue, Unit> {
	override fun invoke(realmValue: RealmValue) {
		// A new PropertyKey wraps the key on every call.
		RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
	}
}
