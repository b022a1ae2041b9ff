/*
 * Converts values between plain Kotlin/Java types and the forms Realm stores: Date to RealmInstant
 * and back, Date lists to a JSON array of epoch milliseconds, and loosely typed maps to a
 * RealmDictionary of RealmAny. On the way in, nested maps and lists are flattened into JSON
 * strings. On the way out, realmDictionaryToMap re-parses any string that starts and ends with
 * braces or brackets, recursing through jsonToMap and jsonArrayToList. The conversions are not
 * exact inverses: Int comes back as Long, Float as Double, and a String that is valid JSON comes
 * back as a Map or List.
 */
package com.jalvero.bellaTor.utils

import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

object RealmUtils {

    // 将Date转换为RealmInstant
    fun dateToRealmInstant(date: Date?): RealmInstant? {
        if (date == null) return null
        // Splits epoch milliseconds into whole seconds plus the remainder in nanoseconds, e.g.
        // 1500 ms becomes 1 s and 500 * 1,000,000 = 500,000,000 ns.
        return RealmInstant.from(date.time / 1000, (date.time % 1000 * 1000000).toInt())
    }

    // 将RealmInstant转换为Date
    fun realmInstantToDate(realmInstant: RealmInstant?): Date? {
        if (realmInstant == null) return null
        // Integer division drops sub-millisecond precision: 1 s with 500,999,999 ns gives 1000 +
        // 500 = 1500 ms.
        return Date(realmInstant.epochSeconds * 1000 + realmInstant.nanosecondsOfSecond / 1000000)
    }

    // 将Date列表转换为JSON字符串
    fun dateListToJson(dates: List<Date>?): String? {
        // A null or empty list yields null rather than "[]"; each date is written as its epoch
        // milliseconds.
        if (dates.isNullOrEmpty()) return null
        val jsonArray = JSONArray()
        for (date in dates) {
            jsonArray.put(date.time)
        }
        return jsonArray.toString()
    }

    // 从JSON字符串解析Date列表
    fun jsonToDateList(json: String?): List<Date>? {
        // One element that getLong cannot read discards the whole list, and null is returned after
        // the stack trace is printed; "[]" returns an empty list.
        if (json.isNullOrEmpty()) return null
        return try {
            val jsonArray = JSONArray(json)
            val dates = mutableListOf<Date>()
            for (i in 0 until jsonArray.length()) {
                dates.add(Date(jsonArray.getLong(i)))
            }
            dates
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 将Map转换为RealmDictionary
    fun mapToRealmDictionary(map: Map<String, Any?>?): RealmDictionary<RealmAny>? {
        if (map == null) return null

        // A null value or an unlisted type falls through to toString(), so null is stored as the
        // string "null".
        val pairs = map.map { (key, value) ->
            val realmAny = when (value) {
                is String -> RealmAny.create(value)
                is Int -> RealmAny.create(value)
                is Long -> RealmAny.create(value)
                is Boolean -> RealmAny.create(value)
                is Double -> RealmAny.create(value)
                is Float -> RealmAny.create(value.toDouble())
                is Date -> dateToRealmInstant(value)?.let { RealmAny.create(it) }
                    ?: RealmAny.create(value.toString())
                is Map<*, *> -> RealmAny.create(JSONObject(value).toString())
                is List<*> -> {
                    // List elements other than strings, numbers and booleans, including nested
                    // maps or lists, are stored as their toString() text, so deeper nesting is not
                    // kept as JSON.
                    val jsonArray = JSONArray()
                    value.forEach {
                        when (it) {
                            is String -> jsonArray.put(it)
                            is Number -> jsonArray.put(it)
                            is Boolean -> jsonArray.put(it)
                            else -> jsonArray.put(it.toString())
                        }
                    }
                    RealmAny.create(jsonArray.toString())
                }
                else -> RealmAny.create(value.toString())
            }
            key to realmAny
        }

        return realmDictionaryOf(pairs)
    }

    // 将RealmDictionary转换为Map
    fun realmDictionaryToMap(dict: RealmDictionary<RealmAny>?): Map<String, Any>? {
        if (dict == null) return null

        val map = mutableMapOf<String, Any>()
        dict.entries.forEach { entry ->
            val key = entry.key
            val value = entry.value

            // Null entries are skipped, so the key is absent from the result rather than mapped to
            // null.
            if (value == null) {
                // 处理null值
                return@forEach
            }


            when (value.type) {
                RealmAny.Type.STRING -> {
                    // 处理可能是JSON字符串的情况
                    val stringValue = value.asString()
                    // A string that looks like a JSON object or array is parsed back into a Map or
                    // List; if parsing throws, the raw string is kept.
                    if (stringValue.startsWith("{") && stringValue.endsWith("}")) {
                        try {
                            val jsonObj = JSONObject(stringValue)
                            map[key] = jsonToMap(jsonObj)
                        } catch (e: Exception) {
                            map[key] = stringValue
                        }
                    } else if (stringValue.startsWith("[") && stringValue.endsWith("]")) {
                        try {
                            val jsonArray = JSONArray(stringValue)
                            map[key] = jsonArrayToList(jsonArray)
                        } catch (e: Exception) {
                            map[key] = stringValue
                        }
                    } else {
                        map[key] = stringValue
                    }
                }
                // Integers always come back as Long, even when an Int was stored.
                RealmAny.Type.INT -> map[key] = value.asLong()
                RealmAny.Type.BOOL -> map[key] = value.asBoolean()
                RealmAny.Type.FLOAT -> map[key] = value.asFloat()
                RealmAny.Type.DOUBLE -> map[key] = value.asDouble()
                RealmAny.Type.TIMESTAMP -> {
                    val date = realmInstantToDate(value.asRealmInstant())
                    date?.let{map[key] = date}
                }
                else -> {
                    // 处理其他类型
                    map[key] = value.toString()
                }
            }
        }
        return map
    }

    // 辅助方法：将JSONObject转换为Map
    private fun jsonToMap(jsonObj: JSONObject): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        val keys = jsonObj.keys()

        while (keys.hasNext()) {
            val nextKey = keys.next()
            val value = jsonObj.get(nextKey)

            // Nested objects and arrays recurse; scalars, including the org.json NULL sentinel,
            // are stored exactly as get() returns them.
            when (value) {
                is JSONObject -> map[nextKey] = jsonToMap(value)
                is JSONArray -> map[nextKey] = jsonArrayToList(value)
                else -> map[nextKey] = value
            }
        }

        return map
    }

    // 辅助方法：将JSONArray转换为List
    private fun jsonArrayToList(jsonArray: JSONArray): List<Any> {
        val list = mutableListOf<Any>()

        // Mirrors jsonToMap for arrays and keeps element order.
        for (i in 0 until jsonArray.length()) {
            val value = jsonArray.get(i)

            when (value) {
                is JSONObject -> list.add(jsonToMap(value))
                is JSONArray -> list.add(jsonArrayToList(value))
                else -> list.add(value)
            }
        }

        return list
    }
}
