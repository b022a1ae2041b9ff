package com.jalvero.bellaTor.testing;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home screen that hosts the widgets. Robolectric's AppWidgetManager applies views given by
 * widget id; a launcher also applies the views given for a provider to each of its widgets.
 */
@Implements(AppWidgetManager.class)
public class ShadowHomeScreen extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
