// Uses Realm-internal helpers, as the Realm compiler plugin does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Works like EmotionItemSetRealmValue: invoke copies nothing itself and only passes realmValue to
 * setValueTransportByKey for the property at key on obj.
 */
internal class EmotionItemSetRealmValueCopy(private val obj: RealmObjectReference<*>, private val key: PropertyKey) : (RealmValue) -> Unit {
  override fun invoke(realmValue: RealmValue) {
    RealmObjectHelper.setValueTransportByKey(this.obj, key, realmValue)
  }
}
