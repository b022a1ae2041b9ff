package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject

// The Realm compiler plugin generates the accessors of these properties: while the
// object is unmanaged they use the backing fields, once managed they read and write
// the stored values, and a setter rejects updates to the primary key property.
class TaskV1 : RealmObject {
    /**
     * Stays null until a timestamp is assigned.
     */
    var abandonedAt: RealmInstant? = null
    var generatedAt: RealmInstant? = null
    /**
     * Nullable, yet new unmanaged objects start at 0 rather than null.
     */
    var docStatus: Int? = 0
}
