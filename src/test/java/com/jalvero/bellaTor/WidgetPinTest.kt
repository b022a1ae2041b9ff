/*
 * Tests the React Native module that asks the launcher to pin the today and week widgets. It also
 * tests the receiver that handles the pin confirmation broadcast. setUp builds the module through
 * its package with a bridge context over the test application. call runs one module method against
 * a RecordingPromise and returns it for inspection. placed counts a provider's widget ids on the
 * shadow home screen. After each pin, the main looper is idled so posted work runs before widget
 * counts, toasts and unique work are checked.
 */
package com.jalvero.bellaTor

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.facebook.react.bridge.BridgeReactContext
import com.jalvero.bellaTor.testing.RecordingPromise
import com.jalvero.bellaTor.testing.app
import com.jalvero.bellaTor.testing.freshStart
import com.jalvero.bellaTor.testing.homeScreen
import com.jalvero.bellaTor.testing.uniqueWork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WidgetPinTest {
    private lateinit var module: WidgetPinModule

    @Before
    fun setUp() {
        freshStart()
        // single() also asserts that the package makes exactly one native module.
        module = WidgetPinPackage().createNativeModules(BridgeReactContext(app())).single() as WidgetPinModule
    }

    private fun call(method: (RecordingPromise) -> Unit) = RecordingPromise().also(method)

    private fun placed(provider: Class<*>) =
        AppWidgetManager.getInstance(app()).getAppWidgetIds(ComponentName(app(), provider)).size

    @Test
    fun theModulePinsEachWidgetAndItsConfirmationRefreshesIt() {
        assertEquals("WidgetPinModule", module.name)
        // This shadow switch decides what isSupported resolves and whether pinning may go ahead.
        homeScreen().setRequestPinAppWidgetSupported(true)
        assertEquals(true, call(module::isSupported).resolved)

        // Pinning the today widget must place only a today widget, show the confirmation toast and
        // enqueue only the today worker, not the week one-time work.
        assertEquals(true, call(module::pinTodayWidget).resolved)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, placed(RealmWidgetProvider::class.java))
        assertEquals(0, placed(WidgetWeekProvider::class.java))
        assertEquals("小组件已添加到桌面", ShadowToast.getTextOfLatestToast())
        assertEquals(1, uniqueWork(TodayWidgetWorker.WORKER_NAME).size)
        assertTrue(uniqueWork("NetworkRequestWorkerOneTime").isEmpty())

        // Pinning the week widget is then expected to enqueue the week one-time work.
        assertEquals(true, call(module::pinWeekWidget).resolved)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, placed(WidgetWeekProvider::class.java))
        assertEquals(1, uniqueWork("NetworkRequestWorkerOneTime").size)
    }

    @Test
    fun theModuleRejectsWhereTheLauncherCannotPin() {
        homeScreen().setRequestPinAppWidgetSupported(false)
        assertEquals(false, call(module::isSupported).resolved)
        assertEquals("NOT_SUPPORTED", call(module::pinTodayWidget).rejectedCode)
        assertEquals("NOT_SUPPORTED", call(module::pinWeekWidget).rejectedCode)
    }

    /**
     * The confirmation broadcast carries the widgetType extra only when a type is given, so null
     * tests a missing extra.
     */
    private fun pinned(widgetType: String?) = WidgetPinReceiver().onReceive(
        app(), Intent(WidgetPinReceiver.ACTION_PIN_SUCCESS).apply { widgetType?.let { putExtra("widgetType", it) } }
    )

    @Test
    fun aConfirmationOfAnotherTypeRefreshesNothing() {
        pinned("month")
        pinned(null)
        // Both confirmations still show a toast, yet neither may enqueue any refresh work.
        assertEquals(2, ShadowToast.shownToastCount())
        assertTrue(uniqueWork(TodayWidgetWorker.WORKER_NAME).isEmpty())
        assertTrue(uniqueWork("NetworkRequestWorkerOneTime").isEmpty())
    }
}
