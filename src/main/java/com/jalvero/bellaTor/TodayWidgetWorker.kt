/*
 * Rebuilds the today-task widget in the background. doWork calls updateWidget, which gets today's
 * tasks from Realm through loadTodayTasks, fills a RemoteViews tree with one row per task and
 * pushes it to every RealmWidgetProvider instance at once. Task data arrives as string-keyed maps
 * that are read with safe casts and defaults, so a missing or mistyped field gives a blank title
 * or a default icon instead of an exception. A loading error yields an empty list, which shows the
 * empty-state view, rather than failing the work.
 */
package com.jalvero.bellaTor

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jalvero.bellaTor.model.User
import com.jalvero.bellaTor.utils.PreferenceManager
import com.jalvero.bellaTor.utils.TaskUtils
import com.jalvero.bellaTor.widget.RealmWidgetUtil
import io.realm.kotlin.Realm
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.mongodb.kbson.BsonObjectId

/**
 * 负责后台加载「今日任务」数据并刷新桌面小组件
 */
class TodayWidgetWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Any exception from building or pushing the views ends as failure, so WorkManager does
        // not retry this run; the next trigger redraws the widget.
        return try {
            Log.d(TAG, "开始执行今日小组件更新任务")
            updateWidget(applicationContext)
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "执行今日小组件更新任务失败: ${e.message}", e)
            Result.failure()
        }
    }

    private fun updateWidget(context: Context) {
        val views = RemoteViews(context.packageName, R.layout.widget_today_layout)
        val openApp = Intent(context, MainActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT means every run reuses one PendingIntent for the
        // plain open-app taps on the header and the empty view.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            openApp,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.widget_today, pendingIntent)
        views.setOnClickPendingIntent(R.id.widget_top_row, pendingIntent)
        views.setOnClickPendingIntent(R.id.today_empty_list, pendingIntent)

        val tasks = loadTodayTasks(context)
        // Clearing the container before adding rows leaves it holding only the rows from this run.
        views.removeAllViews(R.id.task_container)
        if (tasks.isEmpty()) {
            views.setViewVisibility(R.id.task_container, View.GONE)
            views.setViewVisibility(R.id.today_empty_list, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.task_container, View.VISIBLE)
            views.setViewVisibility(R.id.today_empty_list, View.GONE)
            // At most 20 rows are added. With 25 tasks, only the first 20 in the order returned
            // are shown, while the final log still reports 25.
            val displayTasks = if (tasks.size > MAX_DISPLAY_TASKS) {
                tasks.subList(0, MAX_DISPLAY_TASKS)
            } else {
                tasks
            }
            for (task in displayTasks) {
                val itemViews = RemoteViews(context.packageName, R.layout.widget_today_item)
                itemViews.setTextViewText(R.id.widget_item_Text, task["title"] as? String ?: "")
                // 设置任务状态图标
                try {
                    val statusBitmapList = getTaskStatusBitmap(task, context)
                    // Index 0 is the background icon and index 1 the foreground icon. A shorter
                    // list leaves the row's layout defaults in place.
                    if (statusBitmapList.size >= 2) {
                        // 设置背景图标
                        itemViews.setImageViewBitmap(R.id.selectIcon_bg, statusBitmapList[0])
                        // 设置前景图标
                        itemViews.setImageViewBitmap(R.id.selectIcon, statusBitmapList[1])
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "设置任务状态图标失败: ${e.message}")
                }

                val taskId = task["_id"] as? String ?: ""
                val intent = Intent(context, MainActivity::class.java).apply {
                    putExtra(RealmWidgetProvider.EXTRA_CLICKED_TASK, taskId)
                }
                // Using the hash of the task id as the request code gives each row its own
                // PendingIntent. Without distinct codes, FLAG_UPDATE_CURRENT would make every row
                // carry the last task's extra. Two ids with equal hashes would still share one
                // intent.
                val clickPendingIntent = PendingIntent.getActivity(
                    context,
                    taskId.hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                itemViews.setOnClickPendingIntent(R.id.widget_today_item_layout, clickPendingIntent)
                views.addView(R.id.task_container, itemViews)
            }
            // The spacer is appended after the task rows and only when there is at least one task.
            val spacer = RemoteViews(context.packageName, R.layout.widget_today_spacer)
            views.addView(R.id.task_container, spacer)
        }

        AppWidgetManager.getInstance(context)
            .updateAppWidget(
                ComponentName(context, RealmWidgetProvider::class.java),
                views
            )
        Log.d(TAG, "今日小组件更新完成，共 ${tasks.size} 个任务")
    }

    private fun getTaskStatusBitmap(
        task: Map<String, Any>,
        context: Context
    ): ArrayList<Bitmap?> {
        // A missing or non-Int value falls back to level 0 and status 1. Progress accepts any
        // Number and defaults to 0.
        val taskLevel = task["level"] as? Int ?: 0
        val taskStatus = task["status"] as? Int ?: 1
        return RealmWidgetUtil.taskStatusBitmap(object : RealmWidgetUtil.TaskStatus {
            override val status: Int = taskStatus
            override val level: Int = taskLevel
            override val progress: Float = (task["progress"] as? Number)?.toFloat() ?: 0f
        }, context)
    }
    /**
     * 查询 Realm 中今日任务列表
     */
    private fun loadTodayTasks(context: Context): List<Map<String, Any>> {
        val tasks = mutableListOf<Map<String, Any>>()
        try {
            // 获取Realm实例 使用应用环境上下文而不是Worker上下文
            val realm: Realm? = RealmDataService.getRealm(context)
            if (realm == null) {
                Log.e(TAG, "无法获取Realm实例")
                return tasks
            }
            
            // The !! throws when no uid is stored, and the surrounding catch turns that into an
            // empty list, just as with an empty uid.
            val userId = PreferenceManager().uid!!
            if (userId.isEmpty()) {
                Log.e(TAG, "获取用户ID失败")
                return tasks
            }
            
            // The stored uid is parsed as a BSON ObjectId. A malformed string throws and is
            // likewise caught, giving an empty list.
            val user = realm.query(User::class, "_id == $0", BsonObjectId(userId)).first().find()
            if (user == null) {
                return tasks
            }
            
            // Today's date in the device's default time zone, formatted yyyy-MM-dd with Latin
            // digits, is the date passed to the query.
            val today: String = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(Calendar.getInstance().time)
            val taskItems: List<Map<String, Any>> = TaskUtils.useTasksWithDate(realm, user, today)
            
            tasks.addAll(taskItems)
            Log.d(TAG, "成功加载 ${tasks.size} 个今日任务")
            
        } catch (e: Exception) {
            Log.e(TAG, "加载今日任务时出错: ${e.message}", e)
        }
        
        return tasks
    }

    companion object {
        private const val TAG = "TodayWidgetWorker"
        const val WORKER_NAME = "TodayWidgetWorker"
        private const val MAX_DISPLAY_TASKS = 20
    }
}
