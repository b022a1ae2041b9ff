// Uses Realm-internal helpers, as the Realm compiler plugin does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

/**
 * Function object that replaces one list property of a managed object with the list held in value;
 * value must be a RealmAny, or the cast in invoke throws.
 */
internal class EmotionItemSetRealmList(
  private val obj: RealmObjectReference<*>,
  private val key: PropertyKey,
  private val `value`: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Any {
  override fun invoke(realmValue: RealmAny): Any {
    // Obtains a native list handle for the property at key on the target object.
    val pointer: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, key)
    // Clearing first means the new elements replace the old list instead of being added to it.
    RealmInterop.realm_list_clear(pointer)
    // Elements come from the constructor's value, not realmValue, and are inserted from index 0;
    // invoke returns whatever insertAll returns.
    return realmAnyListOperator(
        obj.mediator,
        obj.owner,
        pointer,
        false,
        false,
    ).insertAll(0, (`value` as RealmAny).asList(), updatePolicy, cache)
  }
}
