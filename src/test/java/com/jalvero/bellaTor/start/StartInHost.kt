package com.jalvero.bellaTor.start

import android.appwidget.AppWidgetProvider
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jalvero.bellaTor.MainActivity
import com.jalvero.bellaTor.R
import com.jalvero.bellaTor.RealmWidgetProvider
import com.jalvero.bellaTor.WidgetWeekProvider
import com.jalvero.bellaTor.testing.app
import com.jalvero.bellaTor.testing.freshStart
import com.jalvero.bellaTor.testing.homeScreen
import com.jalvero.bellaTor.utils.PreferenceManager
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host, as a phone would, and shows what it draws. Robolectric stands in
 * for the device, with the tests' stand-ins for React Native's native runtime. Run by the README's
 * start command: -Dstart.uid=UID -Dstart.realm=PATH_TO_REALM_FILE [-Dstart.out=DIR].
 */
@RunWith(RobolectricTestRunner::class)
class StartInHost {
    @Test
    fun start() {
        val uid = System.getProperty("start.uid") ?: error("Give the user's id: -Dstart.uid=UID")
        val realmFile = File(System.getProperty("start.realm") ?: error("Give the Realm file: -Dstart.realm=PATH"))
        val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
        freshStart()

        // The JavaScript app's part on a phone: it saves the uid and keeps the user's Realm file.
        PreferenceManager().saveUid(uid)
        realmFile.copyTo(File(app().filesDir, "db/$uid/cczj.realm"), overwrite = true)
        println("Application: ${app().javaClass.name}, created from the manifest")

        val launcher = app().packageManager.getLaunchIntentForPackage(app().packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).create().start().resume()
        println("MainActivity: created, started and resumed from the launcher intent")
        val context = app().reactHost.currentReactContext
        println("React Native: ReactHost ${app().reactHost.javaClass.simpleName} made, React context: $context")
        println("  (its JavaScript instance needs React Native's native libraries, which a JVM cannot load)")
        activity.pause().stop()

        listOf(
            Triple("today", RealmWidgetProvider::class.java, R.layout.widget_today_layout),
            Triple("week", WidgetWeekProvider::class.java, R.layout.widget_week_layout)
        ).forEach { (name, provider, layout) -> show(name, provider, layout, out) }
    }

    /** Places one widget on the home screen, lets its update run, and writes what it shows. */
    private fun show(name: String, provider: Class<out AppWidgetProvider>, layout: Int, out: File) {
        val view = homeScreen().getViewFor(homeScreen().createWidget(provider, layout))
        val width = dp(320)
        val height = dp(if (name == "week") 320 else 200)
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.LTGRAY)
        view.draw(Canvas(bitmap))
        val png = File(out, "$name.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = File(out, "$name.txt")
        text.writeText(dump(view, "").joinToString("\n", postfix = "\n"))
        println("${name.replaceFirstChar { it.uppercase() }} widget: ${png.absolutePath}")
        println("${name.replaceFirstChar { it.uppercase() }} widget text: ${text.absolutePath}")
    }

    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), app().resources.displayMetrics).toInt()

    /** The visible texts and images, one a line, indented by depth. */
    private fun dump(view: View, indent: String): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf("$indent${view.text}")
        view is ImageView -> if (view.drawable != null) listOf("$indent[image]") else emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { dump(view.getChildAt(it), "$indent  ") }
        else -> emptyList()
    }
}
