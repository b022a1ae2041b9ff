/*
 * Checks two sets of widget drawing helpers: RealmWidgetUtil with BitmapCacheNew, and WidgetUtil
 * with BitmapCache. It covers which cached bitmaps a task status maps to, pixel colours of
 * progress rings and colour circles, the dash line, and the week widget's date labels. status()
 * and javaStatus() build the two TaskStatus shapes, one with properties and one with getters, both
 * with level 0.
 */
package com.jalvero.bellaTor.widget

import android.graphics.Color
import com.jalvero.bellaTor.testing.app
import com.jalvero.bellaTor.testing.freshStart
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetDrawingTest {
    @Before
    fun setUp() = freshStart()

    private fun status(status: Int, progress: Float) = object : RealmWidgetUtil.TaskStatus {
        override val status = status
        override val level = 0
        override val progress = progress
    }

    private fun javaStatus(status: Int, progress: Float) = object : WidgetUtil.TaskStatus {
        override fun getStatus() = status
        override fun getProgress() = progress
        override fun getLevel() = 0
    }

    @Test
    fun statusBitmapsShowAbandonedUnstartedPartialAndFinishedTasks() {
        // Bitmaps are compared with assertSame, so the helpers must return the cache's own
        // instances.
        val cache = BitmapCacheNew.getInstance(app())
        // Status 3 gives the gray background plus the error mark as a second layer, whose pixel at
        // (25,25) is white.
        val abandoned = RealmWidgetUtil.taskStatusBitmap(status(3, 0.5f), app())
        assertSame(cache.getGrayBgBitMap(), abandoned[0])
        assertSame(cache.getErrorBitMap(), abandoned[1])
        assertEquals(Color.WHITE, abandoned[1]!!.getPixel(25, 25))
        assertSame(cache.getCircleBgBitMap(), RealmWidgetUtil.taskStatusBitmap(status(1, 0f), app())[0])
        // Status 2 gives the finished circle and no second layer.
        val finished = RealmWidgetUtil.taskStatusBitmap(status(2, 1f), app())
        assertSame(cache.getCircleFinishedBgBitMap(), finished[0])
        assertNull(finished[1])
        // A partial ring: the arc starts at 12 o'clock and runs clockwise.
        val half = RealmWidgetUtil.taskStatusBitmap(status(1, 0.5f), app())[0]!!
        // At half progress, (47,25), at 3 o'clock, lies inside the arc colour, while (2,25), at 9
        // o'clock, is still the gray track.
        assertEquals(Color.parseColor("#f49847"), half.getPixel(47, 25))
        assertEquals(Color.parseColor("#C4C2C2"), half.getPixel(2, 25))

        val javaCache = BitmapCache.getInstance(app())
        assertSame(javaCache.getErrorBitMap(), WidgetUtil.taskStatusBitmap(javaStatus(3, 0f), app())[1])
        // Progress 1 with status 1 still gives the finished circle in WidgetUtil.
        assertSame(javaCache.getCircleFinishedBgBitMap(), WidgetUtil.taskStatusBitmap(javaStatus(1, 1f), app())[0])
        assertEquals(Color.parseColor("#f49847"), WidgetUtil.taskStatusBitmap(javaStatus(1, 0.5f), app())[0].getPixel(47, 25))
    }

    @Test
    fun colourCirclesAndTheDashLine() {
        assertEquals(Color.RED, RealmWidgetUtil.createColorCircle("#FF0000").getPixel(24, 24))
        // A colour string that cannot be parsed falls back to light gray instead of throwing.
        assertEquals(Color.LTGRAY, RealmWidgetUtil.createColorCircle("not a colour").getPixel(24, 24))
        val dash = BitmapCacheNew.getInstance(app()).getDashBitMap()
        // The dash line is 300 px wide; x=2 falls in a drawn dash and x=7 in a transparent gap.
        assertEquals(300, dash.width)
        assertTrue(Color.alpha(dash.getPixel(2, 0)) > 0)
        assertEquals(0, Color.alpha(dash.getPixel(7, 0)))
    }

    @Test
    fun weekWidgetDateLabels() {
        // Labels are Chinese weekday names; the 17th is a Thursday and the 20th a Sunday.
        assertEquals("周四", WidgetUtil.convertDateToChineseDayOfWeek("2026-12-17"))
        assertEquals("周日", WidgetUtil.convertDateToChineseDayOfWeek("2026-12-20"))
        assertEquals("12/17", WidgetUtil.convertDateToMonthDay("2026-12-17"))
        // A date not in yyyy-MM-dd form gives an empty label rather than an exception.
        assertEquals("", WidgetUtil.convertDateToMonthDay("17.12.2026"))
        // isToday compares against today formatted as yyyy-MM-dd; text that cannot be parsed is
        // just false.
        assertTrue(WidgetUtil.isToday(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())))
        assertFalse(WidgetUtil.isToday("2020-01-01"))
        assertFalse(WidgetUtil.isToday("yesterday"))
        // The widget id lookup must return an array, not null, even when no widget is placed.
        assertNotNull(WidgetUtil.getWeekWidgetIds(app()))
    }
}
