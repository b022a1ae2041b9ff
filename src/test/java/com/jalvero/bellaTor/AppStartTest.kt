package com.jalvero.bellaTor

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationIsCreatedFromTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        assertSame(app, MainApplication.getAppContext())
    }
}
