package com.jalvero.bellaTor.testing

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.jalvero.bellaTor.MainApplication
import com.jalvero.bellaTor.RealmDataService
import com.jalvero.bellaTor.model.CustomRepeatInfo
import com.jalvero.bellaTor.model.EmotionItem
import com.jalvero.bellaTor.model.Note
import com.jalvero.bellaTor.model.Preference
import com.jalvero.bellaTor.model.RecurringTask
import com.jalvero.bellaTor.model.RecurringTaskDateRecord
import com.jalvero.bellaTor.model.SubTask
import com.jalvero.bellaTor.model.Tag
import com.jalvero.bellaTor.model.TaskV1
import com.jalvero.bellaTor.model.Theme
import com.jalvero.bellaTor.model.User
import com.jalvero.bellaTor.model.UserData
import com.jalvero.bellaTor.utils.PreferenceManager
import com.jalvero.bellaTor.widget.BitmapCacheNew
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager

/** The application that Robolectric created from the manifest. */
fun app(): MainApplication = RuntimeEnvironment.getApplication() as MainApplication

/**
 * A fresh start for each test, as of a new process: WorkManager runs its work at once on the
 * calling thread, the data service holds no Realm and the bitmap cache no application of an
 * earlier test. No test reaches a host outside this machine: HTTPS goes through a closed local
 * port, so the week widget's download of the placeholder image fails at once.
 */
fun freshStart() {
    System.setProperty("https.proxyHost", "127.0.0.1")
    System.setProperty("https.proxyPort", "9")
    WorkManagerTestInitHelper.initializeTestWorkManager(
        app(), Configuration.Builder().setExecutor(SynchronousExecutor()).build()
    )
    RealmDataService.closeRealm()
    BitmapCacheNew::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

/**
 * The JavaScript side's part: it saves the uid and writes the user's Realm file at
 * filesDir/db/UID/cczj.realm with the app's twelve classes and schema version 13.
 */
fun writeUserRealm(uid: String, block: MutableRealm.() -> Unit) {
    PreferenceManager().saveUid(uid)
    val dir = File(app().filesDir, "db/$uid")
    dir.mkdirs()
    val config = RealmConfiguration.Builder(
        schema = setOf(
            Note::class, EmotionItem::class, Tag::class, User::class, SubTask::class, TaskV1::class,
            RecurringTaskDateRecord::class, RecurringTask::class, CustomRepeatInfo::class,
            UserData::class, Preference::class, Theme::class
        )
    ).directory(dir.absolutePath).name("cczj.realm").schemaVersion(13).build()
    val realm = Realm.open(config)
    realm.writeBlocking(block)
    realm.close()
}

fun homeScreen(): ShadowAppWidgetManager = shadowOf(AppWidgetManager.getInstance(app()))

/** Places one widget of the provider, as a user does; the launcher then sends it its update. */
fun placeWidget(provider: Class<out AppWidgetProvider>, initialLayout: Int): Int =
    homeScreen().createWidget(provider, initialLayout)

fun uniqueWork(name: String): List<WorkInfo> = WorkManager.getInstance(app()).getWorkInfosForUniqueWork(name).get()

/** The texts of the visible TextViews under a view, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
