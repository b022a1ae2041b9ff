package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteAttachmentProperty : MutablePropertyReference1Impl(Note::class.java, "attachment", "getAttachment()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).attachment
    /**
     * The cast checks only that value is a RealmList, never its element type.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).attachment = value as RealmList<String>
    }
}
