package com.jalvero.bellaTor

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jalvero.bellaTor.widget.BitmapCacheNew
import com.jalvero.bellaTor.widget.RealmWidgetUtil
import com.jalvero.bellaTor.widget.WidgetUtil
import java.net.HttpURLConnection
import java.net.URL

/**
 * 负责后台加载「本周」数据并刷新周小组件：七天的任务、本周情绪图片和本周周记
 */
class NetworkRequestWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        return try {
            Log.d(TAG, "开始执行周小组件更新任务")
            updateWidget(applicationContext)
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "执行周小组件更新任务失败: ${e.message}", e)
            Result.failure()
        }
    }

    private fun updateWidget(context: Context) {
        val views = RemoteViews(context.packageName, R.layout.widget_week_layout)
        val openApp = PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.widget_week_content, openApp)

        // 七天，然后是情绪图片和周记
        RealmDataService.getWeekTasksSync(context).take(7).forEachIndexed { index, day ->
            setSlot(views, index, dayViews(context, day))
        }
        val emotion = RemoteViews(context.packageName, R.layout.widget_week_emotion)
        downloadBitmap(RealmDataService.getWeekEmotionSync(context))?.let {
            emotion.setImageViewBitmap(R.id.week_emotion, it)
        }
        setSlot(views, 7, emotion)
        val note = RemoteViews(context.packageName, R.layout.widget_week_note)
        note.setTextViewText(R.id.title_text, RealmDataService.getBellaTorSync(context))
        setSlot(views, 8, note)

        AppWidgetManager.getInstance(context)
            .updateAppWidget(ComponentName(context, WidgetWeekProvider::class.java), views)
        Log.d(TAG, "周小组件更新完成")
    }

    private fun setSlot(views: RemoteViews, index: Int, content: RemoteViews) {
        views.removeAllViews(SLOT_IDS[index])
        views.addView(SLOT_IDS[index], content)
    }

    private fun dayViews(context: Context, day: Map<String, Any?>): RemoteViews {
        val date = day["day"] as? String ?: ""
        val views = RemoteViews(context.packageName, R.layout.widget_week_item)
        views.setTextViewText(
            R.id.title_text,
            "${WidgetUtil.convertDateToChineseDayOfWeek(date)} ${WidgetUtil.convertDateToMonthDay(date)}"
        )
        views.setViewVisibility(R.id.today_label, if (WidgetUtil.isToday(date)) View.VISIBLE else View.GONE)
        views.setImageViewBitmap(R.id.dash_line, BitmapCacheNew.getInstance(context).getDashBitMap())
        val tasks = (day["tasks"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        for (task in tasks) {
            val cell = RemoteViews(context.packageName, R.layout.widget_task_cell)
            cell.setTextViewText(R.id.title_text, task["title"] as? String ?: "")
            val bitmaps = RealmWidgetUtil.taskStatusBitmap(object : RealmWidgetUtil.TaskStatus {
                override val status: Int = task["status"] as? Int ?: 1
                override val level: Int = task["level"] as? Int ?: 0
                override val progress: Float = (task["progress"] as? Number)?.toFloat() ?: 0f
            }, context)
            cell.setImageViewBitmap(R.id.task_status_bg, bitmaps[0])
            // An abandoned task shows its error mark; any other task shows its tag's colour.
            val tagColor = (task["tag"] as? Map<*, *>)?.get("color") as? String
            val icon = bitmaps[1] ?: tagColor?.takeIf { it.isNotEmpty() }?.let { RealmWidgetUtil.createColorCircle(it) }
            icon?.let { cell.setImageViewBitmap(R.id.task_status_icon, it) }
            views.addView(R.id.widget_week_item_layout, cell)
        }
        return views
    }

    /**
     * A failed download gives null, and the slot stays without an image.
     */
    private fun downloadBitmap(url: String): Bitmap? {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            try {
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e(TAG, "下载情绪图片失败: ${e.message}")
            null
        }
    }

    companion object {
        private const val TAG = "NetworkRequestWorker"
        private val SLOT_IDS = intArrayOf(
            R.id.widget_week_item_layout_01,
            R.id.widget_week_item_layout_02,
            R.id.widget_week_item_layout_03,
            R.id.widget_week_item_layout_04,
            R.id.widget_week_item_layout_05,
            R.id.widget_week_item_layout_06,
            R.id.widget_week_item_layout_07,
            R.id.widget_week_item_layout_08,
            R.id.widget_week_item_layout_09
        )
    }
}
