/*
 * Exercises the week widget and the week queries of RealmDataService under Robolectric. Each test
 * starts fresh, then writes a user Realm holding one tag, four whole-day tasks and, when asked, a
 * note and a week-start preference. It then either places the widget and reads its views, or calls
 * the data service directly. Expected dates come from week and shift, which use the same formatter
 * as the data written, so the expectations follow the current date. serveImage keeps its server in
 * a field so tearDown can stop it after every test.
 */
package com.jalvero.bellaTor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.work.WorkInfo
import com.jalvero.bellaTor.model.Note
import com.jalvero.bellaTor.model.Preference
import com.jalvero.bellaTor.model.Tag
import com.jalvero.bellaTor.model.TaskV1
import com.jalvero.bellaTor.model.User
import com.jalvero.bellaTor.testing.app
import com.jalvero.bellaTor.testing.freshStart
import com.jalvero.bellaTor.testing.homeScreen
import com.jalvero.bellaTor.testing.placeWidget
import com.jalvero.bellaTor.testing.uniqueWork
import com.jalvero.bellaTor.testing.visibleTexts
import com.jalvero.bellaTor.testing.writeUserRealm
import com.sun.net.httpserver.HttpServer
import io.realm.kotlin.ext.realmListOf
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mongodb.kbson.BsonObjectId
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeekWidgetTest {
    /**
     * Every date the tests write or expect goes through this one formatter, so all day strings
     * share the yyyy-MM-dd form.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * This stays null unless serveImage ran. The safe call lets tearDown skip tests that never
     * started a server.
     */
    private var server: HttpServer? = null

    @Before
    fun setUp() = freshStart()

    @After
    fun tearDown() {
        server?.stop(0)
    }

    /** The first day of this week for the given Calendar day, and the six days after it. */
    private fun week(firstDay: Int): List<String> {
        // The loop steps back one day at a time until the weekday matches. For example, on a
        // Wednesday with firstDay Calendar.MONDAY it steps back twice. On a day that already
        // matches it does not step at all.
        val calendar = Calendar.getInstance()
        while (calendar.get(Calendar.DAY_OF_WEEK) != firstDay) calendar.add(Calendar.DAY_OF_MONTH, -1)
        // The calendar advances after each day is formatted, so the seven strings are consecutive
        // days starting at the week start.
        return (0 until 7).map { format.format(calendar.time).also { calendar.add(Calendar.DAY_OF_MONTH, 1) } }
    }

    /**
     * The string is parsed at local midnight before the days are added. Calendar rolls over month
     * and year ends, so shifting the 1st of a month by -2 lands two days before the month began.
     */
    private fun shift(day: String, days: Int): String =
        format.format(Calendar.getInstance().apply { time = format.parse(day)!!; add(Calendar.DAY_OF_MONTH, days) }.time)

    /** A local server with one PNG image, as the note's first attachment points at. */
    private fun serveImage(): String {
        // The image is a tiny solid red picture, just enough to give the widget's image view a
        // decodable PNG.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Port 0 lets the system pick a free port. The returned URL reads the bound port back from
        // the server's address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/emotion.png") { exchange ->
                exchange.sendResponseHeaders(200, png.size.toLong())
                exchange.responseBody.use { it.write(png) }
            }
            start()
        }
        return "http://127.0.0.1:${server!!.address.port}/emotion.png"
    }

    /**
     * Every call writes the same user, tag and tasks. The preference is written only when
     * weekStartDay is non-null, which leaves the fallback case open. The note is written only when
     * noteDay is non-null, with imageUrl as its single attachment.
     */
    private fun writeWeek(weekStartDay: Int?, noteDay: String?, imageUrl: String = "") {
        val uid = BsonObjectId()
        writeUserRealm(uid.toHexString()) {
            val user = copyToRealm(User().apply { _id = uid })
            val tag = copyToRealm(Tag().apply { title = "Health"; color = "#2E7D32" })
            weekStartDay?.let { day -> copyToRealm(Preference().apply { this.weekStartDay = day }) }
            // Task days always come from the Sunday-started week. Indexes 1, 3, 3 and 5 are
            // Monday, Wednesday twice and Friday, whatever preference is written.
            val days = week(Calendar.SUNDAY)
            listOf(days[1] to "Swim", days[3] to "Read", days[3] to "Cook", days[5] to "Visit").forEach { (day, title) ->
                copyToRealm(TaskV1().apply { this.title = title; createdBy = user; this.tag = tag; dateOnly = day; isWhole = true })
            }
            noteDay?.let { day ->
                copyToRealm(Note().apply {
                    createdBy = user; startDateString = day; content = "A calm week"; attachment = realmListOf(imageUrl)
                })
            }
        }
    }

    @Test
    fun aPlacedWeekWidgetShowsTheWeekTheImageAndTheNote() {
        // A Sunday start (setting 0) makes the widget's seven slots line up with days[0] through
        // days[6]. The note sits on the week's first day.
        val days = week(Calendar.SUNDAY)
        writeWeek(weekStartDay = 0, noteDay = days[0], imageUrl = serveImage())

        // Placing the widget makes the launcher send its update. The view checked here is the one
        // drawn after that update.
        val widget = homeScreen().getViewFor(placeWidget(WidgetWeekProvider::class.java, R.layout.widget_week_layout))

        val slots = listOf(
            R.id.widget_week_item_layout_01, R.id.widget_week_item_layout_02, R.id.widget_week_item_layout_03,
            R.id.widget_week_item_layout_04, R.id.widget_week_item_layout_05, R.id.widget_week_item_layout_06,
            R.id.widget_week_item_layout_07
        ).map { widget.findViewById<ViewGroup>(it) }
        val today = format.format(Calendar.getInstance().time)
        slots.forEachIndexed { index, slot ->
            val texts = visibleTexts(slot)
            // The day string drops its year and swaps dashes for slashes, so yyyy-MM-dd becomes
            // MM/dd, which must end the slot's first text.
            val monthDay = days[index].substring(5).replace('-', '/')
            assertTrue(texts.first(), texts.first().endsWith(monthDay))
            // The today marker must appear in exactly the slot whose date equals today.
            assertEquals(days[index] == today, texts.contains("今天"))
        }
        assertTrue(visibleTexts(slots[0]).first().startsWith("周日"))
        // drop(1) removes the slot header, and the filter removes the today marker, leaving only
        // task titles.
        assertEquals(listOf("Swim"), visibleTexts(slots[1]).drop(1).filter { it != "今天" })
        // Both Wednesday tasks are compared as a set, so their order in the slot does not matter.
        assertEquals(setOf("Read", "Cook"), visibleTexts(slots[3]).drop(1).filter { it != "今天" }.toSet())
        assertEquals(listOf("Visit"), visibleTexts(slots[5]).drop(1).filter { it != "今天" })
        // A non-null drawable shows that the image served above was loaded into the emotion view.
        assertNotNull(widget.findViewById<ImageView>(R.id.week_emotion).drawable)
        assertEquals(listOf("A calm week"), visibleTexts(widget.findViewById(R.id.widget_week_item_layout_09)))
        widget.findViewById<View>(R.id.widget_week_content).performClick()
        // The click is read back from the shadow application's record of started activities.
        assertEquals(MainActivity::class.java.name, shadowOf(app()).nextStartedActivity.component!!.className)
    }

    @Test
    fun theWeekStartsOnTheSetDayWithMondayAsTheFallback() {
        // Settings 0, 1 and 6 pick Sunday, Monday and Saturday. Setting 3 must fall back to
        // Monday, as must a missing preference below.
        val expected = mapOf(0 to Calendar.SUNDAY, 1 to Calendar.MONDAY, 6 to Calendar.SATURDAY, 3 to Calendar.MONDAY)
        expected.forEach { (setting, firstDay) ->
            freshStart()
            writeWeek(weekStartDay = setting, noteDay = null)
            assertEquals(week(firstDay), RealmDataService.getWeekTasksSync(app()).map { it["day"] })
        }
        freshStart()
        writeWeek(weekStartDay = null, noteDay = null)
        assertEquals(week(Calendar.MONDAY), RealmDataService.getWeekTasksSync(app()).map { it["day"] })
    }

    @Test
    fun theNoteIsFoundFromTwoDaysBeforeToTwoDaysAfterTheWeekStart() {
        val start = week(Calendar.MONDAY)[0]
        // Offsets of ±2 days from the week start must find the note, and ±3 must not. A miss gives
        // empty text and the placeholder URL.
        listOf(-2 to true, 2 to true, -3 to false, 3 to false).forEach { (offset, found) ->
            freshStart()
            // This URL is only compared as a string by the two sync calls below.
            writeWeek(weekStartDay = 1, noteDay = shift(start, offset), imageUrl = "http://127.0.0.1:9/e.png")
            assertEquals("offset $offset", if (found) "A calm week" else "", RealmDataService.getBellaTorSync(app()))
            assertEquals(
                if (found) "http://127.0.0.1:9/e.png" else "https://static.example/emotion_placeholder.png",
                RealmDataService.getWeekEmotionSync(app())
            )
        }
    }

    @Test
    fun theSuspendCallsGiveWhatTheirSyncTwinsGive() = runBlocking {
        // A Saturday start with the note on that day gives all three pairs non-empty results to
        // compare.
        writeWeek(weekStartDay = 6, noteDay = week(Calendar.SATURDAY)[0], imageUrl = "http://127.0.0.1:9/e.png")
        assertEquals(RealmDataService.getWeekTasksSync(app()), RealmDataService.getWeekTasks(app()))
        assertEquals(RealmDataService.getWeekEmotionSync(app()), RealmDataService.getWeekEmotion(app()))
        assertEquals(RealmDataService.getBellaTorSync(app()), RealmDataService.getBellaTor(app()))
    }

    @Test
    fun theProviderKeepsOnePeriodicWorkCancelsBothAndToastsAListClick() {
        val provider = WidgetWeekProvider()
        // Enabling twice must leave a single periodic work entry with an unchanged id.
        provider.onEnabled(app())
        val periodic = uniqueWork("NetworkRequestWorker").single().id
        provider.onEnabled(app())
        assertEquals(periodic, uniqueWork("NetworkRequestWorker").single().id)
        provider.onDisabled(app())
        // Disabling must leave every entry under the name cancelled.
        assertTrue(uniqueWork("NetworkRequestWorker").all { it.state == WorkInfo.State.CANCELLED })

        // A list click is a broadcast carrying the clicked file name as an extra. The toast joins
        // the action with that name.
        provider.onReceive(app(), Intent("LIST_ITEM_CLICKED_ACTION").putExtra(WidgetWeekProvider.EXTRA_CLICKED_FILE, "a.txt"))
        assertEquals("LIST_ITEM_CLICKED_ACTION: a.txt", ShadowToast.getTextOfLatestToast())
    }
}
