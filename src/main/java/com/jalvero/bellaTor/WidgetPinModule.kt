/*
 * Lets React Native code ask the launcher to pin one of two home-screen widgets, and check whether
 * pinning is possible. Each pin call first checks for API 26 and launcher support. It then builds
 * a broadcast PendingIntent aimed at WidgetPinReceiver, tagged with a widgetType extra, and passes
 * it to requestPinAppWidget. The promise settles as soon as the request is handed off. Whether the
 * user actually placed the widget is known only later, when WidgetPinReceiver gets the broadcast.
 */
package com.jalvero.bellaTor

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * Widget Pin Module - 用于通过 React Native 请求固定桌面小组件
 */
class WidgetPinModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        // Name under which JavaScript looks this module up, so it must match the name used on the
        // JS side.
        return "WidgetPinModule"
    }

    /**
     * 请求固定今日小组件
     * @param promise Promise 返回调用结果
     */
    @ReactMethod
    fun pinTodayWidget(promise: Promise) {
        try {
            // requestPinAppWidget and isRequestPinAppWidgetSupported exist only from API 26, so
            // older devices are rejected before either is called.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                promise.reject("UNSUPPORTED", "需要 Android 8.0 及以上版本")
                return
            }

            val context = reactApplicationContext
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // 检查是否支持请求固定小组件
            if (!appWidgetManager.isRequestPinAppWidgetSupported) {
                promise.reject("NOT_SUPPORTED", "当前启动器不支持固定小组件")
                return
            }

            // Provider the launcher will place for the today widget.
            val componentName = ComponentName(context, RealmWidgetProvider::class.java)

            // 创建固定成功后的回调
            val pinIntent = Intent(context, WidgetPinReceiver::class.java).apply {
                // WidgetPinReceiver acts only on this action, so without it the callback would be
                // ignored.
                action = WidgetPinReceiver.ACTION_PIN_SUCCESS
                // This string must match the "today" branch in WidgetPinReceiver, or no worker is
                // enqueued after pinning.
                putExtra("widgetType", "today")
            }

            // Each pin method has its own request code (today 0, week 1), so a later request for
            // the other widget does not rewrite this widgetType. The launcher cannot alter an
            // immutable intent.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                pinIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // 请求固定小组件
            val success = appWidgetManager.requestPinAppWidget(
                componentName,
                null, // extras - 可以传递更多数据
                pendingIntent
            )

            Log.d(TAG, "请求固定今日小组件: $success")
            // Resolves true when the launcher accepted the request to show its pin prompt and
            // false when it declined; the user's choice arrives only through the broadcast.
            promise.resolve(success)

        } catch (e: Exception) {
            Log.e(TAG, "固定今日小组件失败", e)
            // e.message can be null, so the JS side may receive a rejection without a message.
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * 请求固定周小组件
     * @param promise Promise 返回调用结果
     */
    @ReactMethod
    fun pinWeekWidget(promise: Promise) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                promise.reject("UNSUPPORTED", "需要 Android 8.0 及以上版本")
                return
            }

            val context = reactApplicationContext
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // 检查是否支持请求固定小组件
            if (!appWidgetManager.isRequestPinAppWidgetSupported) {
                promise.reject("NOT_SUPPORTED", "当前启动器不支持固定小组件")
                return
            }

            // Provider the launcher will place for the week widget.
            val componentName = ComponentName(context, WidgetWeekProvider::class.java)

            // 创建固定成功后的回调
            val pinIntent = Intent(context, WidgetPinReceiver::class.java).apply {
                action = WidgetPinReceiver.ACTION_PIN_SUCCESS
                // Must match the "week" branch in WidgetPinReceiver.
                putExtra("widgetType", "week")
            }

            // Request code 1 keeps this PendingIntent apart from the today one (0), so
            // FLAG_UPDATE_CURRENT only refreshes the week entry's extras.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                1,
                pinIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // 请求固定小组件
            val success = appWidgetManager.requestPinAppWidget(
                componentName,
                null, // extras
                pendingIntent
            )

            Log.d(TAG, "请求固定周小组件: $success")
            promise.resolve(success)

        } catch (e: Exception) {
            Log.e(TAG, "固定周小组件失败", e)
            promise.reject("ERROR", e.message)
        }
    }

    /**
     * 检查设备是否支持固定小组件
     * @param promise Promise 返回是否支持
     */
    @ReactMethod
    fun isSupported(promise: Promise) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Unlike the pin methods, an old API level resolves false rather than rejecting,
                // so callers get a plain yes or no.
                promise.resolve(false)
                return
            }

            val isSupported = AppWidgetManager.getInstance(reactApplicationContext)
                .isRequestPinAppWidgetSupported

            promise.resolve(isSupported)
        } catch (e: Exception) {
            promise.reject("ERROR", e.message)
        }
    }

    companion object {
        private const val TAG = "WidgetPinModule"
    }
}
