package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject

// Once the object is managed, these properties are read from and written to the Realm object reference.
class Theme() : RealmObject {

    /**
     * Nullable, so null is a third state besides true and false.
     */
    var isDark: Boolean? = null
    var createdAt: RealmInstant? = null
    var updatedAt: RealmInstant? = null
}
