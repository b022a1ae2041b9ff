/*
 * Keeps the week widget up to date by scheduling NetworkRequestWorker through WorkManager; the
 * provider itself draws no views. Each update request from the system enqueues one one-time run.
 * Adding the first widget instance registers a periodic run every 15 minutes, and removing the
 * last instance cancels both named jobs. Broadcasts go through the base provider first; after
 * that, a list-item click action shows a centered toast with the clicked file extra.
 */
package com.jalvero.bellaTor;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class WidgetWeekProvider extends AppWidgetProvider {
    public static final String EXTRA_CLICKED_FILE = "EXTRA_CLICKED_FILE";
    private static final String LIST_ITEM_CLICKED_ACTION = "LIST_ITEM_CLICKED_ACTION";
    private static final String REFRESH_WIDGET_ACTION = "REFRESH_WIDGET_ACTION";
    public static final String REFRESH_LIST = "android.appwidget.action.REFRESH_LIST";
    private static final String REFRESH_ACTION = "android.appwidget.action.REFRESH_ORIGIN";
    public static final String ACTION_WIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE";
    /**
     * These unique work names link enqueueing to cancellation, so onDisabled must use the same
     * strings or the jobs keep running.
     */
    private static final String WORKER_NAME = "NetworkRequestWorker";
    private static final String ONE_TIME_WORKER_NAME = "NetworkRequestWorkerOneTime";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetIds) {
        Log.d("WidgetWeekProvider", "onUpdate，appWidgetIds 数量: " + widgetIds.length);
        // The widget IDs are only logged; one worker run serves every instance.
        enqueueWorker(context);
    }

    public static void enqueueWorker(Context context) {
        OneTimeWorkRequest uploadWorkRequest = OneTimeWorkRequest.from(NetworkRequestWorker.class);
        // REPLACE swaps out any pending or running one-time request under this name, so bursts of
        // update requests collapse into a single queued run.
        WorkManager.getInstance(context).enqueueUniqueWork(ONE_TIME_WORKER_NAME, ExistingWorkPolicy.REPLACE, uploadWorkRequest);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("WidgetWeekProvider", "onReceive 被调用");
        Log.d("WidgetWeekProvider", "接收到的 action: " + intent.getAction());
        // The base class sends standard widget broadcasts to onUpdate, onEnabled and onDisabled;
        // without this call none of them would fire.
        super.onReceive(context, intent);
        if (TextUtils.equals(intent.getAction(), LIST_ITEM_CLICKED_ACTION)) {
            String filepath = intent.getStringExtra(EXTRA_CLICKED_FILE);
            Toast toast = Toast.makeText(context, "LIST_ITEM_CLICKED_ACTION: " + filepath, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.d("WidgetWeekProvider", "周组件已启用，注册周期刷新任务");
        // Fifteen minutes is the shortest interval WorkManager accepts for periodic work.
        PeriodicWorkRequest periodicWork = new PeriodicWorkRequest.Builder(NetworkRequestWorker.class, 15L, TimeUnit.MINUTES).build();
        // KEEP leaves an existing periodic job with this name untouched, so enabling again does
        // not reset its schedule or add a duplicate.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORKER_NAME, ExistingPeriodicWorkPolicy.KEEP, periodicWork);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d("WidgetWeekProvider", "周组件已全部移除，取消所有 Worker");
        // Both names are cancelled because a one-time run may still be queued after the periodic
        // job stops.
        WorkManager.getInstance(context).cancelUniqueWork(WORKER_NAME);
        WorkManager.getInstance(context).cancelUniqueWork(ONE_TIME_WORKER_NAME);
    }

    private void setGridViewData(Context context, RemoteViews views) {
    }
}
