package com.jalvero.bellaTor

import com.jalvero.bellaTor.model.CustomRepeatInfo
import com.jalvero.bellaTor.model.Note
import com.jalvero.bellaTor.model.Preference
import com.jalvero.bellaTor.model.RecurringTask
import com.jalvero.bellaTor.model.SubTask
import com.jalvero.bellaTor.model.Tag
import com.jalvero.bellaTor.model.TaskV1
import com.jalvero.bellaTor.model.User
import com.jalvero.bellaTor.model.UserData
import com.jalvero.bellaTor.testing.app
import com.jalvero.bellaTor.testing.freshStart
import com.jalvero.bellaTor.testing.writeUserRealm
import com.jalvero.bellaTor.utils.PreferenceManager
import com.jalvero.bellaTor.utils.RealmUtils
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mongodb.kbson.BsonObjectId
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealmDataServiceTest {
    @Before
    fun setUp() = freshStart()

    @Test
    fun getRealmOpensTheSavedUsersFileAndReadsItsObjects() {
        val uid = BsonObjectId()
        writeUserRealm(uid.toHexString()) {
            val user = copyToRealm(User().apply { _id = uid; name = "Bella" })
            val tag = copyToRealm(Tag().apply { title = "Work"; color = "#FF0000" })
            copyToRealm(TaskV1().apply {
                title = "Write report"; createdBy = user; this.tag = tag; dateOnly = "2026-12-17"
                subTasks = realmListOf(SubTask().apply { title = "Outline"; status = 2 })
            })
            copyToRealm(RecurringTask().apply {
                createdBy = user
                repeatInfo = CustomRepeatInfo().apply { repeat = 99; customType = "WEEK"; weekInfo = realmListOf(1, 3) }
            })
            copyToRealm(Note().apply { createdBy = user; content = "A good week"; attachment = realmListOf("https://a/b.png") })
            copyToRealm(Preference().apply { weekStartDay = 0; taskCreatedAsc = true })
            copyToRealm(UserData().apply { openListIds = realmListOf("list-1") })
        }

        val realm = RealmDataService.getRealm(app())!!
        assertEquals("Bella", realm.query<User>().find().single().name)
        val task = realm.query<TaskV1>().find().single()
        assertEquals("Work", task.tag!!.title)
        assertEquals("Outline", task.subTasks.single().title)
        assertEquals(listOf(1, 3), realm.query<RecurringTask>().find().single().repeatInfo!!.weekInfo.toList())
        assertEquals("https://a/b.png", realm.query<Note>().find().single().attachment.single())
        assertEquals(0, realm.query<Preference>().find().single().weekStartDay)
        assertEquals(listOf("list-1"), realm.query<UserData>().find().single().openListIds.toList())
        // The same instance serves later calls while the uid stays.
        assertSame(realm, RealmDataService.getRealm(app()))
    }

    @Test
    fun getRealmAnswersNullForAUidWithoutAFileOrWithoutAUid() {
        PreferenceManager().saveUid(BsonObjectId().toHexString())
        assertNull(RealmDataService.getRealm(app()))
        PreferenceManager().saveUid("")
        assertNull(RealmDataService.getRealm(app()))
    }

    @Test
    fun getRealmReopensForTheNewUserWhenTheSavedUidChanges() {
        val first = BsonObjectId().toHexString()
        val second = BsonObjectId().toHexString()
        writeUserRealm(first) { copyToRealm(User().apply { name = "first" }) }
        writeUserRealm(second) { copyToRealm(User().apply { name = "second" }) }
        PreferenceManager().saveUid(first)
        val firstRealm = RealmDataService.getRealm(app())!!
        assertEquals("first", firstRealm.query<User>().find().single().name)

        PreferenceManager().saveUid(second)
        val secondRealm = RealmDataService.getRealm(app())!!
        assertNotSame(firstRealm, secondRealm)
        assertEquals(true, firstRealm.isClosed())
        assertEquals("second", secondRealm.query<User>().find().single().name)

        RealmDataService.closeRealm()
        assertEquals(true, secondRealm.isClosed())
    }

    @Test
    fun getTodayTasksReadsTodaysOpenTasksInSortTimeOrder() = kotlinx.coroutines.runBlocking {
        val uid = BsonObjectId()
        val now = Date()
        writeUserRealm(uid.toHexString()) {
            copyToRealm(TaskV1().apply { title = "later"; status = 1; time = RealmUtils.dateToRealmInstant(now); sortTime = 2 })
            copyToRealm(TaskV1().apply { title = "earlier"; status = 1; time = RealmUtils.dateToRealmInstant(now); sortTime = 1 })
            copyToRealm(TaskV1().apply { title = "done"; status = 2; time = RealmUtils.dateToRealmInstant(now) })
            copyToRealm(TaskV1().apply { title = "yesterday"; status = 1; time = RealmUtils.dateToRealmInstant(Date(now.time - 86_400_000L * 2)) })
        }
        assertEquals(listOf("earlier", "later"), RealmDataService.getTodayTasks(app()).map { it.title })
    }
}
