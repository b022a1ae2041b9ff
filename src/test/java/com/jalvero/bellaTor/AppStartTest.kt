@file:OptIn(UnstableReactNativeAPI::class)

package com.jalvero.bellaTor

import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.core.view.WindowInsetsControllerCompat
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.common.annotations.UnstableReactNativeAPI
import com.facebook.react.defaults.DefaultReactHostDelegate
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.shell.MainReactPackage
import com.jalvero.bellaTor.testing.RecordingPromise
import com.jalvero.bellaTor.testing.app
import com.jalvero.bellaTor.testing.freshStart
import com.jalvero.bellaTor.testing.placeWidget
import com.jalvero.bellaTor.testing.uniqueWork
import com.jalvero.bellaTor.wxapi.WeChatLibPackage
import com.zoontek.rnbootsplash.RNBootSplashPackage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() = freshStart()

    private fun launch(): ActivityController<MainActivity> {
        val launcher = app().packageManager.getLaunchIntentForPackage(app().packageName)!!
        assertEquals(Intent.ACTION_MAIN, launcher.action)
        return Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().resume()
    }

    private fun statusBar(activity: MainActivity) =
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)

    @Test
    fun theApplicationIsCreatedFromTheManifestWithItsPackages() {
        assertSame(app().applicationContext, MainApplication.getAppContext())
        // The ReactHost holds the autolinked packages, then the four local ones.
        val host = app().reactHost as ReactHostImpl
        val field = ReactHostImpl::class.java.getDeclaredField("reactHostDelegate")
        field.isAccessible = true
        val packages = (field.get(host) as DefaultReactHostDelegate).reactPackages
        assertEquals(
            listOf(
                MainReactPackage::class.java, RNBootSplashPackage::class.java,
                AuthManagerPackage::class.java, WeChatLibPackage::class.java,
                ZJCommonPackage::class.java, WidgetPinPackage::class.java
            ),
            packages.map { it.javaClass }
        )
    }

    @Test
    fun zjCommonManagerGivesTheAppFilesPath() {
        val module = ZJCommonPackage().createNativeModules(BridgeReactContext(app())).single()
        assertEquals("ZJCommonManager", module.name)
        val promise = RecordingPromise()
        (module as ZJCommonManager).getAppGroupPath(promise)
        assertEquals(app().filesDir.absolutePath, promise.resolved)
    }

    @Test
    fun mainActivityStartsInPortraitOnAPhone() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, launch().get().requestedOrientation)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun mainActivityLeavesTheOrientationFreeOnATablet() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, launch().get().requestedOrientation)
    }

    @Test
    fun theStatusBarStyleIsKeptFromPauseToTheNextStart() {
        val first = launch()
        statusBar(first.get()).isAppearanceLightStatusBars = false
        first.pause().stop().destroy()
        val second = launch()
        assertFalse(statusBar(second.get()).isAppearanceLightStatusBars)
        statusBar(second.get()).isAppearanceLightStatusBars = true
        second.pause()
        assertTrue(statusBar(launch().get()).isAppearanceLightStatusBars)
    }

    @Test
    fun pausingRefreshesOnlyThePlacedWidgetKinds() {
        val activity = launch()
        activity.pause()
        assertTrue(uniqueWork(TodayWidgetWorker.WORKER_NAME).isEmpty())
        placeWidget(RealmWidgetProvider::class.java, R.layout.widget_today_layout)
        val before = uniqueWork(TodayWidgetWorker.WORKER_NAME).single().id
        activity.resume().pause()
        assertTrue(uniqueWork(TodayWidgetWorker.WORKER_NAME).single().id != before)
        assertTrue(uniqueWork("NetworkRequestWorkerOneTime").isEmpty())
        placeWidget(WidgetWeekProvider::class.java, R.layout.widget_week_layout)
        val weekBefore = uniqueWork("NetworkRequestWorkerOneTime").single().id
        activity.resume().pause()
        assertTrue(uniqueWork("NetworkRequestWorkerOneTime").single().id != weekBefore)
    }
}
