package com.jalvero.bellaTor.model

import kotlin.reflect.KMutableProperty1
import org.mongodb.kbson.BsonObjectId

/**
 * Points at _id, the same property that RecurringTaskDateRecordIdField exposes.
 */
internal val RecurringTaskDateRecordPrimaryKeyField: KMutableProperty1<RecurringTaskDateRecord, BsonObjectId>
    get() = RecurringTaskDateRecord::_id
