/*
 * A Realm embedded object stored inside a parent object, holding a subtask's id, title, integer
 * status and two timestamps.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant

class SubTask : EmbeddedRealmObject {
    var subId: String = ""
    var title: String = ""
    var status: Int = 1
    /**
     * Both timestamps default to the Unix epoch, zero seconds and nanoseconds.
     */
    var createdAt: RealmInstant = RealmInstant.from(0, 0)
    var updatedAt: RealmInstant = RealmInstant.from(0, 0)
}
