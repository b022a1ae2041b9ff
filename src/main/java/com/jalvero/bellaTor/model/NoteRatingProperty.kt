/*
 * Wraps the non-null Int Note.rating in a mutable property reference on a receiver cast to Note.
 */
package com.jalvero.bellaTor.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NoteRatingProperty : MutablePropertyReference1Impl(Note::class.java, "rating", "getRating()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).rating
    /**
     * Any Number is converted, so 3.7 becomes 3 and 5L becomes 5; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).rating = (value as Number).toInt()
    }
}
