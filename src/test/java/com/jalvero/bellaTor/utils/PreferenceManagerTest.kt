/*
 * Checks PreferenceManager from a clean start, where the uid is empty and the base URL is the
 * default. Values saved through one instance are read back by a new instance. Saving an empty base
 * URL makes the getter fall back to the default again.
 */
package com.jalvero.bellaTor.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceManagerTest {
    @Test
    fun sessionValuesAreStoredAndTheBaseUrlFallsBackToItsDefault() {
        val preferences = PreferenceManager()
        assertEquals("", preferences.uid)
        assertEquals(PreferenceManager.DEFAULT_BASE_URL, preferences.baseUrl)
        preferences.saveUid("65a0c0ffee0000000000beef")
        preferences.saveToken("token")
        preferences.saveAppkey("key")
        preferences.saveBaseUrl("http://127.0.0.1:8080/api/")
        // A new manager reads what the JavaScript side saved under "BellaTor".
        val again = PreferenceManager()
        assertEquals("65a0c0ffee0000000000beef", again.uid)
        assertEquals("token", again.token)
        assertEquals("key", again.appkey)
        assertEquals("http://127.0.0.1:8080/api/", again.baseUrl)
        // An empty string is not kept as the base URL: the getter returns DEFAULT_BASE_URL again.
        again.saveBaseUrl("")
        assertEquals(PreferenceManager.DEFAULT_BASE_URL, again.baseUrl)
    }
}
