/*
 * Handles the broadcast the launcher fires through the PendingIntent from WidgetPinModule once a
 * widget is placed. It shows a toast, then enqueues the worker of the provider named by the
 * widgetType extra.
 */
package com.jalvero.bellaTor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

/**
 * Widget Pin Receiver - 接收小组件固定成功的回调
 */
class WidgetPinReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_PIN_SUCCESS) {
            // A missing extra falls back to a label that matches neither branch below, so the
            // toast still shows but no worker is queued.
            val widgetType = intent.getStringExtra("widgetType") ?: "未知"
            Log.d(TAG, "小组件固定成功: $widgetType")

            // 显示提示消息
            Toast.makeText(context, "小组件已添加到桌面", Toast.LENGTH_SHORT).show()

            // 根据类型更新对应的小组件
            when (widgetType) {
                "today" -> RealmWidgetProvider.enqueueWorker(context)
                "week" -> WidgetWeekProvider.enqueueWorker(context)
            }
        }
    }

    companion object {
        private const val TAG = "WidgetPinReceiver"
        /**
         * Must equal the action set on the pin intents in WidgetPinModule.
         */
        const val ACTION_PIN_SUCCESS = "com.jalvero.bellaTor.WIDGET_PIN_SUCCESS"
    }
}
