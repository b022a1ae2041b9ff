/*
 * Calls the model package's property references and set-value actions directly instead of the
 * model classes' own setters. The file-level suppression lets the test reach Realm's internal
 * object references and its memory-tracking allocator. The first test clears nullable fields on an
 * unmanaged object. The second opens a temporary Realm, writes managed objects and sets a string
 * property on each through its native column key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalvero.bellaTor.model

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmInstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelSettersTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun propertyReferencesClearNullableProperties() {
        // The object is never copied into a Realm, so the references act on an unmanaged object.
        val item = EmotionItem().apply { emotionId = "smile"; createdAt = RealmInstant.from(1, 0); updatedAt = RealmInstant.from(2, 0) }
        EmotionItemFieldEmotionId.set(item, null)
        EmotionItemFieldCreatedAt.set(item, null)
        EmotionItemFieldUpdatedAt.set(item, null)
        assertNull(item.emotionId)
        assertNull(item.createdAt)
        assertNull(item.updatedAt)
    }

    @Test
    fun setValueActionsWriteIntoThePropertyWithTheGivenKey() {
        // The schema is the same twelve classes that writeUserRealm uses. The rule deletes the
        // temporary directory after the test.
        val realm = Realm.open(
            RealmConfiguration.Builder(
                schema = setOf(
                    Note::class, EmotionItem::class, Tag::class, User::class, SubTask::class, TaskV1::class,
                    RecurringTaskDateRecord::class, RecurringTask::class, CustomRepeatInfo::class,
                    UserData::class, Preference::class, Theme::class
                )
            ).directory(folder.root.absolutePath).build()
        )
        try {
            // The actions need a live managed reference, so objects are created, set and read
            // inside one write transaction.
            realm.writeBlocking {
                val note = copyToRealm(Note())
                val user = copyToRealm(User())
                val recurring = copyToRealm(RecurringTask())
                // key looks up a property's column key by name, and getOrThrow fails on any name
                // missing from the schema.
                fun <T : BaseRealmObject> key(obj: T, name: String) =
                    obj.realmObjectReference!!.metadata.getOrThrow(name).key.key
                // The allocator owns the native strings passed to the actions. It is freed once
                // all three writes are done, and the reads after that come from the Realm.
                val allocator = JvmMemTrackingAllocator()
                NoteSetValueAction(note.realmObjectReference!!, key(note, "title")).invoke(allocator.stringTransport("Plan"))
                UserSetValueTransport(user.realmObjectReference!!, key(user, "name")).invoke(allocator.stringTransport("Bella"))
                RecurringTaskSetValueAction(recurring.realmObjectReference!!, key(recurring, "categoryId"))
                    .invoke(allocator.stringTransport("list"))
                allocator.free()
                assertEquals("Plan", note.title)
                assertEquals("Bella", user.name)
                assertEquals("list", recurring.categoryId)
            }
        } finally {
            // The Realm is closed even when an assertion fails.
            realm.close()
        }
    }
}
