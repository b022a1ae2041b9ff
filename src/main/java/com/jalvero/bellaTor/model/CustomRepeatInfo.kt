package com.jalvero.bellaTor.model

import io.realm.kotlin.ext.realmListOf

/**
 * Embedded object: stored only inside its parent and deleted with it.
 */
class CustomRepeatInfo : io.realm.kotlin.types.EmbeddedRealmObject {
    var repeat: Int = 0

    var interval: Int? = null

    var customType: String? = null

    var weekInfo: io.realm.kotlin.types.RealmList<Int> = realmListOf()

    var monthInfo: io.realm.kotlin.types.RealmList<Int> = realmListOf()
}
