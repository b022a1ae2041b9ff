// Uses Realm-internal helpers, as the Realm compiler plugin does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

/**
 * Function object that replaces one dictionary property of a managed object with the dictionary
 * held in value; value must be a RealmAny, or the cast in invoke throws.
 */
internal class EmotionItemSetRealmDictionary(
  private val obj: RealmObjectReference<*>,
  private val key: PropertyKey,
  private val `value`: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Unit {
  override fun invoke(realmValue: RealmAny) {
    // Obtains a native map handle for the property at key on the target object.
    val pointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
    // Clearing first means keys missing from the new dictionary do not survive from the old one.
    RealmInterop.realm_dictionary_clear(pointer)
    // Entries come from the constructor's value, not from realmValue; putAll stores them using
    // updatePolicy and cache.
    realmAnyMapOperator(
        obj.mediator,
        obj.owner,
        pointer,
        false,
        false,
    ).putAll((`value` as RealmAny).asDictionary(), updatePolicy, cache)
  }
}
