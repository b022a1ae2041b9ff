package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1
import org.mongodb.kbson.BsonObjectId

/**
 * Exposes the _id property; primaryKeyField refers to the same property.
 */
internal val idField: KMutableProperty1<RecurringTaskDateRecord, BsonObjectId>
    get() = RecurringTaskDateRecord::_id
