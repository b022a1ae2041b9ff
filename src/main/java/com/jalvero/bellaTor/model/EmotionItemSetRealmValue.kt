// Uses Realm-internal helpers, as the Realm compiler plugin does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Function object that writes an already-converted RealmValue straight into the property at key on
 * obj; any conversion has to happen before invoke.
 */
internal class EmotionItemSetRealmValue(private val obj: RealmObjectReference<*>, private val key: PropertyKey) : (RealmValue) -> Unit {
  override fun invoke(realmValue: RealmValue) {
    // No import or copy step runs here, unlike the object, list and dictionary setters.
    RealmObjectHelper.setValueTransportByKey(this.obj, key, realmValue)
  }
}
