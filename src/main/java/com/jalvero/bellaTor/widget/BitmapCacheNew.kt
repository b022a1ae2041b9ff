/*
 * Holds one process-wide cache of the small bitmaps used by the task widget: empty and finished
 * progress circles, a gray circle, a white error icon and a dashed line. Each getter builds its
 * bitmap on first use and rebuilds it whenever the cached one has been recycled, so clearCache can
 * free everything and later calls still return usable bitmaps. The progress circles come from
 * RealmWidgetUtil.drawProgressCircle, while the icon bitmaps need the context held here.
 */
package com.jalvero.bellaTor.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.core.graphics.createBitmap
import com.jalvero.bellaTor.R
import java.lang.ref.WeakReference

class BitmapCacheNew private constructor(context: Context) {
    /**
     * getInstance passes only the application context, and it is held weakly; if it has been
     * collected, the icon getters throw IllegalStateException.
     */
    private val contextRef = WeakReference(context)

    // 缓存的位图资源
    private var circleBgBitmap: Bitmap? = null
    private var circleFinishedBgBitmap: Bitmap? = null
    private var grayBgBitmap: Bitmap? = null
    private var errorBitmap: Bitmap? = null
    private var dashBitmap: Bitmap? = null


    companion object {
        @Volatile
        private var INSTANCE: BitmapCacheNew? = null

        fun getInstance(context: Context): BitmapCacheNew {
            // The volatile read skips the lock once the instance exists, and the second check
            // inside synchronized stops two threads from both creating one; later context
            // arguments are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BitmapCacheNew(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    fun getCircleBgBitMap(): Bitmap {
        if (circleBgBitmap == null || circleBgBitmap!!.isRecycled) {
            // A 50 px circle at progress 0, drawn as a white fill inside a gray ring with no arc.
            circleBgBitmap = RealmWidgetUtil.drawProgressCircle(
                50,
                0f,
                5,
                5,
                Color.parseColor("#C4C2C2"),
                Color.parseColor("#C4C2C2")
            )
        }
        return circleBgBitmap!!
    }

    fun getCircleFinishedBgBitMap(): Bitmap {
        if(circleFinishedBgBitmap == null || circleFinishedBgBitmap!!.isRecycled){
            // Progress 1 gives an orange fill, a full orange ring and a white check mark.
            circleFinishedBgBitmap = RealmWidgetUtil.drawProgressCircle(
                50,
                1f,
                5,
                5,
                Color.parseColor("#C4C2C2"),
                Color.parseColor("#f49847")
            )
        }
        return circleFinishedBgBitmap!!
    }

    fun getGrayBgBitMap(): Bitmap {
        if(grayBgBitmap == null || grayBgBitmap!!.isRecycled){
            val context = contextRef.get() ?: throw IllegalStateException("Context is null")
            grayBgBitmap = BitmapCache.getColoredBitmap(context, R.drawable.icon_circle_fill, Color.parseColor("#666666"))
        }
        return grayBgBitmap!!
    }

    fun getErrorBitMap(): Bitmap{
        if(errorBitmap == null || errorBitmap!!.isRecycled){
            val context = contextRef.get() ?: throw IllegalStateException("Context is null")
            errorBitmap = BitmapCache.getColoredBitmap(context, R.drawable.icon_error, Color.WHITE)
        }
        return errorBitmap!!
    }

    fun getDashBitMap(): Bitmap{
        if(dashBitmap == null || dashBitmap!!.isRecycled){
            dashBitmap = createDashLine(300, 1)
        }
        return dashBitmap!!
    }

    // 创建虚线位图
    private fun createDashLine(width: Int, height: Int): Bitmap {
        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)

        val paint = Paint().apply {
            color = Color.parseColor("#E5E5E5")
            style = Paint.Style.STROKE
            strokeWidth = height.toFloat()
            // Draws 5 px dashes separated by 5 px gaps across the 300 px width.
            pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
        }
        canvas.drawLine(0f, 0f, width.toFloat(), 0f, paint)

        return bitmap
    }

    fun clearCache(){
        // Bitmaps handed out before this call are recycled and must not be drawn afterwards; the
        // next getter call creates fresh ones.
        circleBgBitmap?.recycle()
        circleBgBitmap = null

        circleFinishedBgBitmap?.recycle()
        circleFinishedBgBitmap = null

        grayBgBitmap?.recycle()
        grayBgBitmap = null

        errorBitmap?.recycle()
        errorBitmap = null

        dashBitmap?.recycle()
        dashBitmap = null
    }

}
