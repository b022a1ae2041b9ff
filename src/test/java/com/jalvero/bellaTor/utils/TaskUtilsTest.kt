/*
 * Tests how TaskUtils merges task maps with recurring tasks for one day, checking the order it
 * returns, and how it derives progress from a stored task's subtasks. Each test writes a new user
 * realm holding a Preference and any given tasks. It then reads that realm back through
 * RealmDataService.
 */
package com.jalvero.bellaTor.utils

import com.jalvero.bellaTor.RealmDataService
import com.jalvero.bellaTor.model.Preference
import com.jalvero.bellaTor.model.RecurringTask
import com.jalvero.bellaTor.model.SubTask
import com.jalvero.bellaTor.model.TaskV1
import com.jalvero.bellaTor.testing.app
import com.jalvero.bellaTor.testing.freshStart
import com.jalvero.bellaTor.testing.writeUserRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mongodb.kbson.BsonObjectId
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskUtilsTest {
    @Before
    fun setUp() = freshStart()

    /**
     * taskCreatedAsc is the Preference flag under test; null leaves it unset.
     */
    private fun realm(taskCreatedAsc: Boolean?, vararg tasks: TaskV1): Realm {
        writeUserRealm(BsonObjectId().toHexString()) {
            copyToRealm(Preference().apply { this.taskCreatedAsc = taskCreatedAsc })
            tasks.forEach { copyToRealm(it) }
        }
        return RealmDataService.getRealm(app())!!
    }

    /**
     * No recurring tasks are stored, so the call only orders the given maps; just their _id values
     * are compared.
     */
    private fun sorted(realm: Realm, vararg tasks: Map<String, Any>) =
        TaskUtils.putRecurringTaskToTasks("2026-01-08", tasks.toList(), realm.query<RecurringTask>().find(), realm)
            .map { it["_id"] }

    @Test
    fun theMergeSortsByStatusThenTimeWithUntimedFirstThenRank() {
        val realm = realm(taskCreatedAsc = null)
        // A map without a status comes first and status 2 last. Within status 1, the one without
        // sortTime comes before the timed ones, and 900 comes before 1000. In the second case,
        // rank -3000 comes first, then -2000 (newer, from createdAt 2000), -1000 (older) and -500.
        assertEquals(
            listOf("no status", "untimed", "9:00", "10:00", "finished"),
            sorted(
                realm,
                mapOf("_id" to "finished", "status" to 2, "sortTime" to 100L),
                mapOf("_id" to "10:00", "status" to 1, "sortTime" to 1000L),
                mapOf("_id" to "9:00", "status" to 1, "sortTime" to 900L),
                mapOf("_id" to "untimed", "status" to 1),
                mapOf("_id" to "no status", "sortTime" to 5L)
            )
        )
        // Equal times: the smaller rank first, a task without one ranking as -createdAt.
        assertEquals(
            listOf("rank 1", "newer", "older", "rank 2"),
            sorted(
                realm,
                mapOf("_id" to "older", "status" to 1, "sortCreatedAt" to 1000L),
                mapOf("_id" to "rank 2", "status" to 1, "sortRank" to -500.0),
                mapOf("_id" to "newer", "status" to 1, "sortCreatedAt" to 2000L),
                mapOf("_id" to "rank 1", "status" to 1, "sortRank" to -3000.0)
            )
        )
    }

    @Test
    fun taskCreatedAscTurnsTheRankOrderAround() {
        // With the flag true, createdAt 1000 comes before 2000, the reverse of the default order.
        val realm = realm(taskCreatedAsc = true)
        assertEquals(
            listOf("older", "newer"),
            sorted(
                realm,
                mapOf("_id" to "newer", "status" to 1, "sortCreatedAt" to 2000L),
                mapOf("_id" to "older", "status" to 1, "sortCreatedAt" to 1000L)
            )
        )
    }

    @Test
    fun progressComesFromTheCheckedSubtasks() {
        // One of four subtasks has status 2, so progress is 1/4 = 0.25.
        val withSubTasks = TaskV1().apply {
            subTasks = realmListOf(SubTask().apply { status = 2 }, SubTask(), SubTask(), SubTask())
        }
        val without = TaskV1()
        val realm = realm(null, withSubTasks, without)
        assertEquals(0.25f, TaskUtils.getTaskStatusProgress(mapOf("_id" to withSubTasks._id.toHexString(), "status" to 1), realm))
        // Without subtasks, progress follows the map's status: 2 gives 1 and 1 gives 0.
        assertEquals(1f, TaskUtils.getTaskStatusProgress(mapOf("_id" to without._id.toHexString(), "status" to 2), realm))
        assertEquals(0f, TaskUtils.getTaskStatusProgress(mapOf("_id" to without._id.toHexString(), "status" to 1), realm))
        // An _id that is not a valid ObjectId hex gives 0 instead of an error.
        assertEquals(0f, TaskUtils.getTaskStatusProgress(mapOf("_id" to "not an id", "status" to 1), realm))
    }
}
