/*
 * Produces the bitmaps shown for a task in the app widget and asks the widget to refresh.
 * taskStatusBitmap turns a task's status and progress into a two-entry list of background and
 * error-icon bitmaps. It takes the fixed bitmaps from BitmapCacheNew and draws partial progress on
 * the spot with drawProgressCircle. TaskV1 models reach it through TaskV1Adapter, and
 * createColorCircle separately draws a solid dot from a hex colour string.
 */
package com.jalvero.bellaTor.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.Log
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toColorInt
import com.jalvero.bellaTor.RealmWidgetProvider
import com.jalvero.bellaTor.model.TaskV1

object RealmWidgetUtil{

    private const val TAG = "RealmWidgetUtil"

    // 更新微件
    fun updateTodayWidget(context: Context){
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Looks up every placed instance of RealmWidgetProvider; with none placed, no worker is
        // enqueued.
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, RealmWidgetProvider::class.java)
        )

        // 如果微件已安装，使用Worker刷新数据
        if (widgetIds.isNotEmpty()) {
            RealmWidgetProvider.enqueueWorker(context)
        }
    }

    fun taskStatusBitmap(taskV1: TaskV1, context: Context): ArrayList<Bitmap?> {
        return taskStatusBitmap(TaskV1Adapter(taskV1), context)
    }

    // 返回任务状态的背景位图和错误图标位图
fun taskStatusBitmap(task: TaskStatus, context: Context): ArrayList<Bitmap?> {
    // The result always holds two entries in fixed order: index 0 is the background and index 1 is
    // the error icon, which stays null unless status is 3.
    val listBitmap:ArrayList<Bitmap?> = arrayListOf<Bitmap?>()
    var bgBitmap: Bitmap? = null
    var errorBitmap:Bitmap? = null
    // For status 3 the gray circle is used whatever the progress value.
    if (task.status == 3) {
        errorBitmap = BitmapCacheNew.getInstance(context).getErrorBitMap()
        bgBitmap = BitmapCacheNew.getInstance(context).getGrayBgBitMap()
    } else {
        val progress = task.progress
        var progressBitmap: Bitmap? = null
        // 尝试从缓存获取位图
        when {
            // Exact 0 and 1 reuse cached bitmaps; any other value, e.g. 0.5, draws a new 50 px
            // bitmap on every call.
            progress == 0f -> {
                progressBitmap = BitmapCacheNew.getInstance(context).getCircleBgBitMap()
            }
            progress == 1f -> {
                progressBitmap = BitmapCacheNew.getInstance(context).getCircleFinishedBgBitMap()
            }
            else -> {
                // 动态计算的进度，直接绘制（不使用缓存）
                progressBitmap = drawProgressCircle(
                    size = 50,
                    progress = progress,
                    strokeWidth = 5,
                    gouWidth = 5,
                    bgColor = "#C4C2C2".toColorInt(),
                    progressColor = "#f49847".toColorInt()
                )
            }
        }

        bgBitmap = progressBitmap
    }
    listBitmap.add(bgBitmap)
    listBitmap.add(errorBitmap)
    return listBitmap
}

    // TaskV1适配器，在内部转换
    class TaskV1Adapter(private val taskV1: TaskV1) : TaskStatus {
        override val status: Int
            get() = taskV1.status ?: 1

        override val level: Int
            get() = taskV1.level

        override val progress: Float
            get() {
                // Progress here is only ever 0 or 1: a set finishedAt counts as complete, and
                // status 3 counts as empty.
                return when (taskV1.status) {
                    3 -> 0f
                    else -> if (taskV1.finishedAt != null) 1f else 0f
                }
            }
    }

fun drawProgressCircle(
    size: Int,
    progress: Float,
    strokeWidth: Int,
    gouWidth: Int,
    bgColor: Int,
    progressColor: Int
): Bitmap {
    val bitmap = createBitmap(size, size)
    val canvas = Canvas(bitmap)

    val centerX = size / 2f
    val centerY = size / 2f
    // Integer division comes before the float conversion, so size 50 and stroke 5 give 45 / 2 =
    // 22, not 22.5; the stroke is centred on this radius, so its outer edge reaches 24.5, inside
    // the 25 px half-width.
    val radius = ((size - strokeWidth) / 2).toFloat()

    // Only exactly 1f fills the disc with the progress colour; every other value leaves it white.
    val insideCircleColor  = when(progress){
        1f -> progressColor
        else -> Color.WHITE
    }

    // 绘制圆形背景
    val bgCirclePaint = Paint().apply {
        isAntiAlias = true
        color = insideCircleColor
        style = Paint.Style.FILL
    }
    canvas.drawCircle(centerX, centerY, radius, bgCirclePaint)

    // 绘制空圈背景
    val bgStrokePaint = Paint().apply {
        isAntiAlias = true
        color = bgColor
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth.toFloat()
    }
    canvas.drawCircle(centerX, centerY, radius, bgStrokePaint)

    // 绘制进度圈
    val progressPaint = Paint().apply {
        isAntiAlias = true
        color = progressColor
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth.toFloat()
        strokeCap = Paint.Cap.ROUND
    }

    val rect = RectF(
        centerX - radius,
        centerY - radius,
        centerX + radius,
        centerY + radius
    )

    // The arc starts at 12 o'clock (-90 degrees) and sweeps clockwise, so progress 0.25 covers 90
    // degrees, up to 3 o'clock.
    val sweepAngle = 360f * progress
    canvas.drawArc(rect, -90f, sweepAngle, false, progressPaint)

    // 绘制对勾（如果进度为100%）
    if (progress == 1f) {
        val checkStrokeWidth = gouWidth.toFloat()

        val checkPaint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.STROKE
            this.strokeWidth = checkStrokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        // 绘制对勾路径
        val path = Path().apply {
            // The check mark scales with size: at 50 px it runs from (12.5, 25) down to (22.5,
            // 32.5) and up to (37.5, 17.5).
            moveTo(size * 0.25f, size * 0.5f)
            cubicTo(
                size * 0.35f, size * 0.7f,
                size * 0.4f, size * 0.7f,
                size * 0.45f, size * 0.65f
            )
            cubicTo(
                size * 0.5f, size * 0.6f,
                size * 0.7f, size * 0.4f,
                size * 0.75f, size * 0.35f
            )
        }

        canvas.drawPath(path, checkPaint)
    }

    return bitmap
}

//获取彩色类型的bitmap
fun createColorCircle(colorHex: String): Bitmap {
    val bitmap = createBitmap(48, 48)
    val canvas = Canvas(bitmap)

    try {
        // 直接解析颜色，不使用缓存
        val color = colorHex.toColorInt()

        val paint = Paint().apply {
            isAntiAlias = true
            this.color = color
            style = Paint.Style.FILL
        }

        // The radius is half of 48, so the disc touches all four edges.
        canvas.drawCircle(48/2f, 48/2f, 48/2f, paint)
    } catch (e: Exception) {
        Log.e(TAG, "Error parsing color: $colorHex", e)
        // 即使解析失败，也返回一个有效的Bitmap
        val paint = Paint().apply {
            isAntiAlias = true
            this.color = Color.LTGRAY
            style = Paint.Style.FILL
        }
        canvas.drawCircle(48/2f, 48/2f, 48/2f, paint)
    }

    return bitmap
}

    // 任务状态接口，用于通用化
    interface TaskStatus {
        val status: Int      // 3 时显示错误图标
        val level: Int
        val progress: Float
    }


}
