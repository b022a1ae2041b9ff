/*
 * Supplies the rows of the today widget's list. The service gives each request a
 * ListRemoteViewsFactory, which keeps the current tasks in memory. When the list's data is marked
 * changed, onDataSetChanged refetches tasks through ApiUtils.postToday, at most once per two
 * seconds. getCount and getViewAt then build one row per task, and each row's fill-in intent
 * carries the task id for the provider's click template.
 */
package com.jalvero.bellaTor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.jalvero.bellaTor.model.HttpResponseToday;
import com.jalvero.bellaTor.model.Task;
import com.jalvero.bellaTor.widget.WidgetUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 提供用于填充小部件上列表的视图的 {@link RemoteViewsService }。
 */
public final class WidgetTodayService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ListRemoteViewsFactory(this.getApplicationContext());
    }

    /**
     * 小部件列表项：一个标签和一个文件名（均为字符串）。
     */
    public static final class WidgetItem {

        public final String mLabel;
        public final String mFile;

        public WidgetItem(String label, String filename) {
            mLabel = label;
            mFile = filename;
        }
    }


    public static class ListRemoteViewsFactory implements RemoteViewsFactory {
        private final Context mContext;


        /**
         * Refilled by loadData and emptied by onDestroy; getCount and getViewAt index into it, so
         * row positions follow the last successful fetch.
         */
        private List<Task> mWidgetItems = new ArrayList<>();

        private static final long MIN_UPDATE_INTERVAL = 2000;
        private long lastUpdateTime = 0;

        public ListRemoteViewsFactory(Context context) {
            mContext = context;
        }

        @Override
        public void onCreate() {
            // 不需要什么。
        }

        @Override
        public void onDestroy() {
            mWidgetItems.clear();
        }

        @Override
        public int getCount() {
            return mWidgetItems.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            final Task task = mWidgetItems.get(position);
            final RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.widget_today_item);
            rv.setTextViewText(R.id.widget_item_Text, task.getTitle());
            try {
                // Index 0 is drawn as the background and index 1 as the icon; if this throws or
                // returns fewer bitmaps, the row keeps only its title.
                ArrayList<Bitmap> bitmaps = WidgetUtil.taskStatusBitmap(task, mContext);
                rv.setImageViewBitmap(R.id.selectIcon_bg, bitmaps.get(0));
                rv.setImageViewBitmap(R.id.selectIcon, bitmaps.get(1));
            } catch (Exception e) {
                Log.d("progressBitmap", "getViewAt: ");
            }
            // Only the task id is set here; it is merged into the provider's mutable list
            // template, so MainActivity gets the tapped task under EXTRA_CLICKED_FILE.
            final Intent fillInIntent = new Intent().putExtra(WidgetTodayProvider.EXTRA_CLICKED_FILE, task.get_id());
            rv.setOnClickFillInIntent(R.id.widget_today_item_layout, fillInIntent);
            return rv;
        }

        private int getRandomColor() {
            Random random = new Random();
            int red = random.nextInt(256);
            int green = random.nextInt(256);
            int blue = random.nextInt(256);
            return Color.rgb(red, green, blue);
        }

        @Override
        public RemoteViews getLoadingView() {
            return new RemoteViews(mContext.getPackageName(), R.layout.loading_item);
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }


        public void loadData() {
            try {
                HttpResponseToday response = ApiUtils.postToday();
                // A null data field or any exception leaves the previous tasks in place, so the
                // widget keeps old rows rather than going empty.
                if (response.data != null) {
                    mWidgetItems.clear();
                    mWidgetItems.addAll(response.data.tasks);
                }
            } catch (Exception e) {
                Log.e("TodayNet:", String.valueOf(e.getMessage()));
            }
        }

        @Override
        public void onDataSetChanged() {
            long currentTime = System.currentTimeMillis();
            // 限制刷新频率，避免短时间内重复请求
            if (currentTime - lastUpdateTime > MIN_UPDATE_INTERVAL) {
                loadData();
                lastUpdateTime = currentTime;
            }
        }
    }
}
