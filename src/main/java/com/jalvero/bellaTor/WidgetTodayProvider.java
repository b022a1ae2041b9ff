package com.jalvero.bellaTor;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

/**
 * Builds every instance of the today widget from widget_today_layout: a task list fed by
 * WidgetTodayService, with taps that open MainActivity.
 */
public class WidgetTodayProvider extends AppWidgetProvider {

    /**
     * Extra key set on each row's fill-in intent. It carries the task id from Task.get_id().
     */
    public static final String EXTRA_CLICKED_FILE = "EXTRA_CLICKED_FILE";
    private static final String REFRESH_WIDGET_ACTION = "REFRESH_WIDGET_ACTION";
    private static final String LIST_ITEM_CLICKED_ACTION = "LIST_ITEM_CLICKED_ACTION";

    private static final String REFRESH_ACTION = "android.appwidget.action.REFRESH_ORIGIN";
    public static final String REFRESH_LIST = "android.appwidget.action.REFRESH_LIST";
    public static final String ACTION_WIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE";

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    // 调用同一种Widget实例需要更新时触发，第一次创建也会调用
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(),
                    R.layout.widget_today_layout);

            // Clicking the widget opens the main activity.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    new Intent(context, MainActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            views.setOnClickPendingIntent(R.id.widget_today, pendingIntent);
            // Set the empty view to be displayed if the collection is empty. It
            // must be a sibling view of the collection view.
            views.setEmptyView(R.id.widget_list, R.id.today_empty_list);
            // Bind the intent to the adapter.
            Intent intent = new Intent(context, WidgetTodayService.class);
            // 添加data Uri，否则点击每一项的监听PendingIntent会一直使用第一项（即使用了setPendingIntentTemplate）
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            views.setRemoteAdapter(R.id.widget_list, intent);

            Intent listItemIntent = new Intent(context, MainActivity.class);
            // The template carries no extras and stays mutable. Each row's fill-in intent adds
            // EXTRA_CLICKED_FILE, so MainActivity receives the tapped task.
            PendingIntent listItemPendingIntent = PendingIntent.getActivity(context,0,listItemIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            views.setPendingIntentTemplate(R.id.widget_list, listItemPendingIntent);

            // Tell the AppWidgetManager to perform an update on the current app
            // widget.
            appWidgetManager.updateAppWidget(appWidgetIds, views);

            // Triggers the factory's onDataSetChanged. It reloads tasks unless the last load was
            // under two seconds ago.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list);
        }
    }

    //widget被删除时触发函数
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    //最后一个widget被删除，触发函数
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    // 接收广播(各种action)
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the base dispatch runs. APPWIDGET_UPDATE reaches onUpdate, and other actions get no
        // handling here.
        super.onReceive(context, intent);
    }
}
