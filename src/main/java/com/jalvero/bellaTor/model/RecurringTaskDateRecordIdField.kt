package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1
import org.mongodb.kbson.BsonObjectId

/**
 * Exposes the _id property; RecurringTaskDateRecordPrimaryKeyField refers to the same property.
 */
internal val RecurringTaskDateRecordIdField: KMutableProperty1<RecurringTaskDateRecord, BsonObjectId>
    get() = RecurringTaskDateRecord::_id
