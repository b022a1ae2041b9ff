/*
 * Keeps the today-task widget fresh by scheduling TodayWidgetWorker through WorkManager instead of
 * drawing views here. System updates, the custom refresh broadcast and outside callers of
 * enqueueWorker all queue a one-time run under one unique name. Enabling the first widget
 * registers a periodic job, and removing the last widget cancels both.
 */
package com.jalvero.bellaTor

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class RealmWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.d(TAG, "onUpdate, appWidgetIds 数量: ${appWidgetIds.size}")
        enqueueWorker(context)
    }

    /**
     * 小组件启用时注册周期性更新任务
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Log.d(TAG, "今日小组件已启用，注册周期刷新任务")
        // 15 minutes, the shortest interval WorkManager accepts for periodic work.
        val workRequest = PeriodicWorkRequest.Builder(
            TodayWidgetWorker::class.java,
            PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS,
            TimeUnit.MILLISECONDS
        ).build()
        // KEEP leaves an already registered periodic job and its schedule untouched, so repeated
        // enable callbacks do not restart the 15-minute timer.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            PERIODIC_WORKER_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }

    /**
     * 小组件全部移除时取消所有 Worker
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Log.d(TAG, "今日小组件已全部移除，取消所有 Worker")
        // Both unique names are cancelled, the periodic job and any pending one-time refresh, so
        // no run redraws a widget that is gone.
        WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_WORKER_NAME)
        WorkManager.getInstance(context).cancelUniqueWork(TodayWidgetWorker.WORKER_NAME)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // super.onReceive already dispatches the standard widget actions such as update, so only
        // the custom action is handled here.
        if (intent.action == REFRESH_ACTION) {
            // 主动刷新广播
            Log.d(TAG, "收到主动刷新广播，触发 Worker 更新")
            enqueueWorker(context)
        }
    }

    companion object {
        private const val TAG = "RealmWidgetProvider"
        const val EXTRA_CLICKED_TASK = "EXTRA_CLICKED_TASK"
        const val REFRESH_ACTION = "com.jalvero.bellaTor.REFRESH_REALM_WIDGET"

        private const val PERIODIC_WORKER_NAME = "TodayWidgetPeriodicWorker"

        /**
         * 触发一次一次性的 Worker
         */
        fun enqueueWorker(context: Context) {
            val workRequest = OneTimeWorkRequest.from(
                TodayWidgetWorker::class.java,
            )
            WorkManager.getInstance(context).enqueueUniqueWork(
                TodayWidgetWorker.WORKER_NAME,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
