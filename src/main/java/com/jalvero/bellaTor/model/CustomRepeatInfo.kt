/*
 * Holds custom repeat settings as a Realm embedded object, stored inside an owning object rather
 * than on its own.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

class CustomRepeatInfo : EmbeddedRealmObject {
    var repeat: Int = 0

    /**
     * Null until a value is assigned.
     */
    var interval: Int? = null

    var customType: String? = null

    var weekInfo: RealmList<Int> = realmListOf()

    var monthInfo: RealmList<Int> = realmListOf()
}
