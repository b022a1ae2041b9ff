/*
 * Runs each RealmUtils converter in both directions: Date to RealmInstant, a date list to a JSON
 * array of epoch milliseconds, and a plain map to a Realm dictionary. Each pair is checked for a
 * round trip. Null, empty or malformed input must come out as null.
 */
package com.jalvero.bellaTor.utils

import io.realm.kotlin.types.RealmInstant
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealmUtilsTest {
    @Test
    fun datesAndRealmInstantsConvertBothWays() {
        // 1500 ms splits into 1 whole second and 500 ms, which is 500,000,000 nanoseconds.
        val instant = RealmUtils.dateToRealmInstant(Date(1500))!!
        assertEquals(1L, instant.epochSeconds)
        assertEquals(500_000_000, instant.nanosecondsOfSecond)
        // Going back, 500,999,999 ns gives 500 whole milliseconds, so the remainder below a
        // millisecond is expected to be dropped, not rounded up to 1501.
        assertEquals(Date(1500), RealmUtils.realmInstantToDate(RealmInstant.from(1, 500_999_999)))
        assertNull(RealmUtils.dateToRealmInstant(null))
        assertNull(RealmUtils.realmInstantToDate(null))
    }

    @Test
    fun dateListsGoToJsonAndBack() {
        val json = RealmUtils.dateListToJson(listOf(Date(1000), Date(2000)))
        assertEquals("[1000,2000]", json)
        assertEquals(listOf(Date(1000), Date(2000)), RealmUtils.jsonToDateList(json))
        assertNull(RealmUtils.dateListToJson(emptyList()))
        assertNull(RealmUtils.jsonToDateList(""))
        // An array whose element is not a number is rejected as a whole rather than having that
        // element skipped.
        assertNull(RealmUtils.jsonToDateList("[\"x\"]"))
        assertNull(RealmUtils.jsonToDateList("not json"))
    }

    @Test
    fun mapsGoToRealmDictionariesAndBack() {
        val dictionary = RealmUtils.mapToRealmDictionary(
            mapOf(
                "name" to "Bella", "count" to 3, "ratio" to 0.5f, "on" to true, "at" to Date(2000),
                "nested" to mapOf("a" to 1), "list" to listOf("x", 2), "braces" to "{not json}", "gone" to null
            )
        )
        val map = RealmUtils.realmDictionaryToMap(dictionary)!!
        assertEquals("Bella", map["name"])
        // Whole numbers come back as Long and floats as Double, so 3 reads back as 3L and 0.5f as
        // 0.5.
        assertEquals(3L, map["count"])
        assertEquals(0.5, map["ratio"])
        assertEquals(true, map["on"])
        assertEquals(Date(2000), map["at"])
        // Nested maps and lists come back equal to the originals, while a string that merely looks
        // like JSON stays a string.
        assertEquals(mapOf("a" to 1), map["nested"])
        assertEquals(listOf("x", 2), map["list"])
        assertEquals("{not json}", map["braces"])
        // A null value comes back as the text "null", not as a null or a missing key.
        assertEquals("null", map["gone"])
        assertNull(RealmUtils.mapToRealmDictionary(null))
        assertNull(RealmUtils.realmDictionaryToMap(null))
    }
}
