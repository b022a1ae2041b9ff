package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PreferenceHomeBannerReference : MutablePropertyReference1Impl(Preference::class.java, "homeBanner", "getHomeBanner()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Preference).homeBanner

    /**
     * The value must already be a RealmList; its element type is not checked, since the generic
     * cast is erased.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Preference).homeBanner = asRealmList(value)
    }

    // Realm lists are invariant, so the element type is taken from the property
    @Suppress("UNCHECKED_CAST")
    private fun <T> asRealmList(value: Any?): RealmList<T> = value as RealmList<T>
}
