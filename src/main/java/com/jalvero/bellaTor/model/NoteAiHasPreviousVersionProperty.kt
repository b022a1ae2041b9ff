/*
 * Wraps Note.aiHasPreviousVersion in a mutable property reference that reads and writes it on a
 * receiver cast to Note.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteAiHasPreviousVersionProperty : MutablePropertyReference1Impl(Note::class.java, "aiHasPreviousVersion", "getAiHasPreviousVersion()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).aiHasPreviousVersion
    /**
     * Null passes the nullable cast; any non-Boolean value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).aiHasPreviousVersion = value as Boolean?
    }
}
