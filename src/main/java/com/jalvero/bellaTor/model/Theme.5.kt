package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject

import org.mongodb.kbson.BsonObjectId

// Realm generates the managed accessors: unmanaged objects keep the values in
// the backing fields, managed objects read and write them through the realm.
open class Theme : RealmObject {
    // 是否为新上架
    var isNewArrival: Boolean? = false

    // 上架状态
    var publishStatus: String? = "draft"

    // 上架时间
    var publishedAt: RealmInstant? = null

    // 原始主题 ID（ObjectId）
    var originThemeId: BsonObjectId? = null
}
