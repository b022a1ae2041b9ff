/*
 * Tests RecurringTaskUtils: which days a repeat rule hits, and how start and end bounds turn a day
 * into early or late. It also covers finding the next occurrence, describing a rule in Chinese,
 * and mapping a recurring task's stored fields to repeat info and date strings. The assertions pin
 * the codes as 0 none, 1 daily, 2 weekly, 3 monthly, 4 yearly, 5 weekdays, 6 Ebbinghaus and 99
 * custom. Before each test, storage is reset and the user's week start is set to 1.
 */
package com.jalvero.bellaTor.utils

import com.jalvero.bellaTor.model.CustomRepeatInfo
import com.jalvero.bellaTor.model.RecurringTask
import com.jalvero.bellaTor.model.RecurringTaskDateRecord
import com.jalvero.bellaTor.model.TaskV1
import com.jalvero.bellaTor.utils.RecurringTaskUtils.RepeatHitType.IS_EARLY
import com.jalvero.bellaTor.utils.RecurringTaskUtils.RepeatHitType.IS_HIT
import com.jalvero.bellaTor.utils.RecurringTaskUtils.RepeatHitType.IS_LATE
import com.jalvero.bellaTor.utils.RecurringTaskUtils.RepeatHitType.NO_HIT
import com.jalvero.bellaTor.utils.RecurringTaskUtils.RepeatHitType.UNKNOWN
import com.jalvero.bellaTor.utils.RecurringTaskUtils.TaskRepeatInfo
import com.jalvero.bellaTor.testing.app
import com.jalvero.bellaTor.testing.freshStart
import com.jalvero.bellaTor.testing.writeUserRealm
import com.jalvero.bellaTor.RealmDataService
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mongodb.kbson.BsonObjectId
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecurringTaskUtilsTest {
    /**
     * Parses in the default locale and time zone, so every date below is local wall-clock time.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * A ten-character yyyy-MM-dd string gets midnight appended, so at() accepts both day-only and
     * day-with-time text.
     */
    private fun at(text: String): Date = format.parse(if (text.length == 10) "$text 00:00" else text)!!

    /**
     * Argument order to dateInRecurring is day, start, info, deadline, start dateOnly, end
     * dateOnly; only the two dateOnly bounds stay strings.
     */
    private fun hit(start: String, day: String, info: TaskRepeatInfo, deadTime: String? = null,
                    taskDateOnly: String? = null, endDateOnly: String? = null) =
        RecurringTaskUtils.dateInRecurring(at(day), at(start), info, deadTime?.let { at(it) }, taskDateOnly, endDateOnly)

    @Before
    fun setUp() {
        freshStart()
        // The week start lives in RecurringTaskUtils itself, so it is set again before every test.
        RecurringTaskUtils.setUserWeekStartDay(1)
    }

    @Test
    fun eachRepeatKindHitsItsDays() {
        // Code 0 does not repeat, and the check reports UNKNOWN for it rather than NO_HIT.
        assertEquals(UNKNOWN, hit("2026-01-05 09:00", "2026-01-06", TaskRepeatInfo(0)))
        // Daily, weekly on the same weekday, weekdays only.
        assertEquals(IS_HIT, hit("2026-01-05 09:00", "2026-01-10", TaskRepeatInfo(1)))
        // The start, the 5th, is a Monday: weekly hits Monday the 12th and misses Tuesday the
        // 13th.
        assertEquals(IS_HIT, hit("2026-01-05 09:00", "2026-01-12", TaskRepeatInfo(2)))
        assertEquals(NO_HIT, hit("2026-01-05 09:00", "2026-01-13", TaskRepeatInfo(2)))
        // Code 5 hits Friday the 9th but misses Saturday the 10th.
        assertEquals(IS_HIT, hit("2026-01-05 09:00", "2026-01-09", TaskRepeatInfo(5)))
        assertEquals(NO_HIT, hit("2026-01-05 09:00", "2026-01-10", TaskRepeatInfo(5)))
        // Monthly and yearly fall back to the last day of a shorter month.
        assertEquals(IS_HIT, hit("2026-01-31 09:00", "2026-02-28", TaskRepeatInfo(3)))
        // From a start on the 31st, February's hit is its last day, the 28th, and the 27th misses;
        // March has a 31st, so it hits on the 31st.
        assertEquals(NO_HIT, hit("2026-01-31 09:00", "2026-02-27", TaskRepeatInfo(3)))
        assertEquals(IS_HIT, hit("2026-01-31 09:00", "2026-03-31", TaskRepeatInfo(3)))
        // A start on 29 February of a leap year hits 28 February of the next year, not 1 March.
        assertEquals(IS_HIT, hit("2024-02-29 09:00", "2025-02-28", TaskRepeatInfo(4)))
        assertEquals(NO_HIT, hit("2024-02-29 09:00", "2025-03-01", TaskRepeatInfo(4)))
        // Ebbinghaus: days 1, 2, 4, 7, then every 15 days.
        val ebbinghaus = listOf("02", "03", "05", "08", "16", "31").map { hit("2026-01-01 09:00", "2026-01-$it", TaskRepeatInfo(6)) }
        // From the 1st, offsets of 1, 2, 4, 7, 15 and 30 days land on the 2nd, 3rd, 5th, 8th, 16th
        // and 31st; the 4th (offset 3) is outside the series.
        assertEquals(List(6) { IS_HIT }, ebbinghaus)
        assertEquals(NO_HIT, hit("2026-01-01 09:00", "2026-01-04", TaskRepeatInfo(6)))
    }

    @Test
    fun customIntervalsOfDaysWeeksAndMonths() {
        // Custom DAY, interval 3: from the 1st, the 4th is three days on and hits, while the 5th
        // is four days on and misses.
        val everyThirdDay = TaskRepeatInfo(99, "DAY", 3)
        assertEquals(IS_HIT, hit("2026-01-01 09:00", "2026-01-04", everyThirdDay))
        assertEquals(NO_HIT, hit("2026-01-01 09:00", "2026-01-05", everyThirdDay))
        // Interval 0 is expected to hit every day, the 5th included.
        assertEquals(IS_HIT, hit("2026-01-01 09:00", "2026-01-05", TaskRepeatInfo(99, "DAY", 0)))

        // In weekInfo, 1 is Monday and 3 is Wednesday, as the description test below confirms.
        val mondayWednesdayEveryOtherWeek = TaskRepeatInfo(99, "WEEK", 2, weekInfo = listOf(1, 3))
        // Interval 2: the start week hits Wednesday the 7th, the next week's Monday the 12th
        // misses, and two weeks on Monday the 19th hits while Tuesday the 20th, an unlisted day,
        // misses.
        assertEquals(IS_HIT, hit("2026-01-05 09:00", "2026-01-07", mondayWednesdayEveryOtherWeek))
        assertEquals(NO_HIT, hit("2026-01-05 09:00", "2026-01-12", mondayWednesdayEveryOtherWeek))
        assertEquals(IS_HIT, hit("2026-01-05 09:00", "2026-01-19", mondayWednesdayEveryOtherWeek))
        assertEquals(NO_HIT, hit("2026-01-05 09:00", "2026-01-20", mondayWednesdayEveryOtherWeek))

        // monthInfo 31 in February falls back to its last day, so the 28th hits.
        assertEquals(IS_HIT, hit("2026-01-15 09:00", "2026-02-28", TaskRepeatInfo(99, "MONTH", 1, monthInfo = listOf(31))))
        assertEquals(IS_HIT, hit("2026-01-15 09:00", "2026-02-15", TaskRepeatInfo(99, "MONTH", 1, monthInfo = listOf(15))))
        assertEquals(NO_HIT, hit("2026-01-15 09:00", "2026-02-16", TaskRepeatInfo(99, "MONTH", 1, monthInfo = listOf(15))))
        // Interval 2 skips the month right after the start, so the 15th of the next month misses.
        assertEquals(NO_HIT, hit("2026-01-15 09:00", "2026-02-15", TaskRepeatInfo(99, "MONTH", 2, monthInfo = listOf(15))))
        // A MONTH rule without monthInfo hits no day.
        assertEquals(NO_HIT, hit("2026-01-15 09:00", "2026-02-15", TaskRepeatInfo(99, "MONTH", 1)))
    }

    @Test
    fun startAndEndBoundsFromDateOnlyOrInstant() {
        val daily = TaskRepeatInfo(1)
        // A day before the start instant is IS_EARLY.
        assertEquals(IS_EARLY, hit("2026-01-05 09:00", "2026-01-04", daily))
        // A taskDateOnly of the 7th moves the start past the start instant, so the 6th is still
        // early.
        assertEquals(IS_EARLY, hit("2026-01-05 09:00", "2026-01-06", daily, taskDateOnly = "2026-01-07"))
        // endDateOnly is inclusive: its own day hits, and the day after is IS_LATE.
        assertEquals(IS_HIT, hit("2026-01-05 09:00", "2026-01-10", daily, endDateOnly = "2026-01-10"))
        assertEquals(IS_LATE, hit("2026-01-05 09:00", "2026-01-11", daily, endDateOnly = "2026-01-10"))
        // A 15:00 deadline on the 10th still lets that day hit; only the 11th is late.
        assertEquals(IS_HIT, hit("2026-01-05 09:00", "2026-01-10", daily, deadTime = "2026-01-10 15:00"))
        assertEquals(IS_LATE, hit("2026-01-05 09:00", "2026-01-11", daily, deadTime = "2026-01-10 15:00"))
    }

    @Test
    fun getTaskNextDateFindsTheNextHitAfterTheBase() {
        val start = at("2026-01-05 09:00")
        // From Saturday noon on the 10th, daily gives the 11th at the start's 09:00 time of day.
        assertEquals(at("2026-01-11 09:00"), RecurringTaskUtils.getTaskNextDate(start, at("2026-01-10 12:00"), TaskRepeatInfo(1)))
        // Weekly from the same base gives the next Monday, the 12th.
        assertEquals(at("2026-01-12 09:00"), RecurringTaskUtils.getTaskNextDate(start, at("2026-01-10 12:00"), TaskRepeatInfo(2)))
        // From Friday noon, the weekday rule skips the weekend to Monday the 12th.
        assertEquals(at("2026-01-12 09:00"), RecurringTaskUtils.getTaskNextDate(start, at("2026-01-09 12:00"), TaskRepeatInfo(5)))
        // A base before the start gives the start itself.
        assertEquals(at("2026-01-05 09:00"), RecurringTaskUtils.getTaskNextDate(start, at("2026-01-01 12:00"), TaskRepeatInfo(1)))
        // An end date before the base leaves no next occurrence.
        assertNull(RecurringTaskUtils.getTaskNextDate(start, at("2026-01-10 12:00"), TaskRepeatInfo(1), endDate = at("2026-01-08")))
    }

    @Test
    fun repeatStrFromRepeatInfoDescribesEachKind() {
        assertEquals("不重复", RecurringTaskUtils.repeatStrFromRepeatInfo(TaskRepeatInfo(0)))
        assertEquals("每周重复", RecurringTaskUtils.repeatStrFromRepeatInfo(TaskRepeatInfo(2)))
        assertEquals("每3天重复", RecurringTaskUtils.repeatStrFromRepeatInfo(TaskRepeatInfo(99, "DAY", 3)))
        // Weekdays are sorted before being named, so 3,1 reads Monday then Wednesday, and interval
        // 2 shows as 每2周.
        assertEquals("每2周:周一、周三", RecurringTaskUtils.repeatStrFromRepeatInfo(TaskRepeatInfo(99, "WEEK", 2, weekInfo = listOf(3, 1))))
        // With five listed days, the text names the two days left out, Sunday and Saturday, and
        // interval 0 shows as 每周.
        assertEquals("每周:除了周日、周六", RecurringTaskUtils.repeatStrFromRepeatInfo(TaskRepeatInfo(99, "WEEK", 0, weekInfo = listOf(1, 2, 3, 4, 5))))
        // Month days are sorted too, so 15,1 becomes 1日、15日.
        assertEquals("每月:1日、15日", RecurringTaskUtils.repeatStrFromRepeatInfo(TaskRepeatInfo(99, "MONTH", 0, monthInfo = listOf(15, 1))))
        // Code 99 without a customType gets the generic custom text, and an unknown code such as
        // 42 gets 无.
        assertEquals("自定义重复", RecurringTaskUtils.repeatStrFromRepeatInfo(TaskRepeatInfo(99)))
        assertEquals("无", RecurringTaskUtils.repeatStrFromRepeatInfo(TaskRepeatInfo(42)))
    }

    @Test
    fun repeatInfoTimezoneShiftAndTheRecurringTasksDates() {
        // A recurring task without its own repeatInfo repeats weekly by default.
        assertEquals(TaskRepeatInfo(2), RecurringTaskUtils.getRepeatInfo(RecurringTask()))
        // A null task gives code 0.
        assertEquals(TaskRepeatInfo(0), RecurringTaskUtils.getRepeatInfo(null))
        val custom = RecurringTask().apply {
            repeatInfo = CustomRepeatInfo().apply { repeat = 99; customType = "WEEK"; interval = 2; weekInfo = realmListOf(1) }
        }
        val info = RecurringTaskUtils.getRepeatInfo(custom)
        // The custom fields reach TaskRepeatInfo unchanged.
        assertEquals(listOf(99, "WEEK", 2, listOf(1)), listOf(info.repeat, info.customType, info.interval, info.weekInfo!!.toList()))

        // The default zone becomes UTC and is restored in finally, so a failing assertion cannot
        // leave UTC in place for later tests.
        val defaultZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val lateMonday = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .parse("2026-01-05 23:30")!!
            // 23:30 UTC on Monday is 07:30 Tuesday in Shanghai (UTC+8), and the shift is -1.
            // London in January matches UTC, so there is no shift. A given dateOnly also leaves
            // the shift null.
            assertEquals(-1, RecurringTaskUtils.adjustRepeatInfoForTimezone(TaskRepeatInfo(2), lateMonday, "Asia/Shanghai", null)._dayShift)
            assertNull(RecurringTaskUtils.adjustRepeatInfoForTimezone(TaskRepeatInfo(2), lateMonday, "Europe/London", null)._dayShift)
            assertNull(RecurringTaskUtils.adjustRepeatInfoForTimezone(TaskRepeatInfo(2), lateMonday, "Asia/Shanghai", "2026-01-05")._dayShift)
        } finally {
            TimeZone.setDefault(defaultZone)
        }

        // An all-day task takes its start from task.dateOnly rather than time, and its end from
        // endDateOnly; finishBeforeDate is cut to its local date.
        val allDay = RecurringTask().apply {
            task = TaskV1().apply { isWhole = true; dateOnly = "2026-01-07"; time = RealmUtils.dateToRealmInstant(at("2026-01-05 09:00")) }
            endDateOnly = "2026-02-01"
            finishBeforeDate = RealmUtils.dateToRealmInstant(at("2026-01-20 10:00"))
        }
        assertEquals("2026-01-07", RecurringTaskUtils.getRecurringStartDateOnly(allDay))
        assertEquals(at("2026-01-07"), RecurringTaskUtils.getRecurringStartDate(allDay))
        assertEquals("2026-02-01", RecurringTaskUtils.getRecurringEndDateOnly(allDay))
        assertEquals(at("2026-02-01"), RecurringTaskUtils.getRecurringEndDate(allDay))
        assertEquals("2026-01-20", RecurringTaskUtils.getRecurringFinishBeforeDateOnly(allDay))
        // A timed task takes its start date from task.time and ignores dateOnly; its end comes
        // from the endDate instant.
        val timed = RecurringTask().apply {
            task = TaskV1().apply { isWhole = false; dateOnly = "2026-01-07"; time = RealmUtils.dateToRealmInstant(at("2026-01-05 09:00")) }
            endDate = RealmUtils.dateToRealmInstant(at("2026-02-03 08:00"))
        }
        assertEquals("2026-01-05", RecurringTaskUtils.getRecurringStartDateOnly(timed))
        assertEquals("2026-02-03", RecurringTaskUtils.getRecurringEndDateOnly(timed))
        // Without finishBeforeDate, or without any end, these getters return null.
        assertNull(RecurringTaskUtils.getRecurringFinishBeforeDateOnly(timed))
        assertNull(RecurringTaskUtils.getRecurringEndDate(RecurringTask()))
    }

    @Test
    fun ignoreDatesOfVersionOneAndTwoHideThatDaysOccurrence() {
        val day = "2026-01-08"
        // Four daily tasks share one start. Version null hides a day by listing it in ignoreDate.
        // Version 2 hides it with a RecurringTaskDateRecord keyed by the task's hex id: by
        // dateOnly for an all-day task and by derivedTime for a timed one.
        writeUserRealm(BsonObjectId().toHexString()) {
            fun recurring(title: String, whole: Boolean, version: Int?) = copyToRealm(RecurringTask().apply {
                task = TaskV1().apply { this.title = title; isWhole = whole; time = RealmUtils.dateToRealmInstant(at("2026-01-01 09:00")) }
                repeat = 1; this.version = version
            })
            recurring("kept", whole = false, version = null)
            recurring("v1 ignored", whole = false, version = null).ignoreDate.add(RealmUtils.dateToRealmInstant(at("$day 00:00"))!!)
            val wholeDay = recurring("v2 whole ignored", whole = true, version = 2)
            copyToRealm(RecurringTaskDateRecord().apply { recurringTaskId = wholeDay._id.toHexString(); dateOnly = day })
            val timed = recurring("v2 timed ignored", whole = false, version = 2)
            copyToRealm(RecurringTaskDateRecord().apply {
                // derivedTime matches that day's 09:00 occurrence, the task's own time of day.
                recurringTaskId = timed._id.toHexString(); derivedTime = RealmUtils.dateToRealmInstant(at("$day 09:00"))
            })
        }
        val realm = RealmDataService.getRealm(app())!!
        // Only the task without any ignore entry should become an occurrence for the day.
        val occurrences = TaskUtils.getRecurringTaskToTasks(day, realm.query<RecurringTask>().find(), realm)
        assertEquals(listOf("kept"), occurrences.map { it["title"] })
        // getIgnoreDate reads the version 2 record of the all-day task, giving one ignored date.
        assertEquals(1, RecurringTaskUtils.getIgnoreDate(realm.query<RecurringTask>("version == 2 AND task.isWhole == true").find().single(), realm).size)
    }
}
