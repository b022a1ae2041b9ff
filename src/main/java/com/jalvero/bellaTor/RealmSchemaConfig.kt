package com.jalvero.bellaTor

/**
 * Realm schema 版本配置
 */
object RealmSchemaConfig {
    /**
     * 目标 schema 版本（13）。
     */
    const val SCHEMA_VERSION: Long = 13
}
