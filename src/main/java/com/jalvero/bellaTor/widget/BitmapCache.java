/*
 * Lazily created singleton that renders a fixed set of status bitmaps once and hands the same
 * instances to every caller, mainly WidgetUtil.taskStatusBitmap. The constructor builds them all:
 * two icons tinted through getColoredBitmap, two progress circles from
 * WidgetUtil.drawProgressCircle at progress 0 and 1, and a dashed line on a 100×1 bitmap.
 * getInstance is synchronized, so concurrent first calls still build a single instance, using the
 * context of whichever caller arrives first.
 */
package com.jalvero.bellaTor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.jalvero.bellaTor.R;

/**
 * 功能：全局Bitmap缓存类，使用单例模式
 */
public class BitmapCache {

    private static BitmapCache instance;
    private Context context;

    private Bitmap grayBgBitMap;
    private Bitmap circleBgBitMap;
    private Bitmap circleFinishedBgBitMap;
    private Bitmap dashBitMap;
    
    private Bitmap errorBitMap;

    private BitmapCache(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold a shorter-lived context.
        this.context = context.getApplicationContext();

        // Radius 25 gives diameter 50, the same size WidgetUtil passes for partial progress, so
        // cached and freshly drawn circles match.
        int radius = 25;
        int strokeWidth = 5;
        int strokeWidthInCenter = 5;
        int ringColor = Color.parseColor("#C4C2C2");
        int circleColor = Color.parseColor("#f49847");

        errorBitMap = BitmapCache.getColoredBitmap(context,R.drawable.icon_error,Color.WHITE);
        grayBgBitMap = BitmapCache.getColoredBitmap(context,R.drawable.icon_circle_fill,Color.parseColor("#666666"));
        circleBgBitMap = WidgetUtil.drawProgressCircle(radius * 2, 0, strokeWidth, strokeWidthInCenter, ringColor,circleColor);
        circleFinishedBgBitMap = WidgetUtil.drawProgressCircle(radius * 2, 1f, strokeWidth, strokeWidthInCenter, ringColor,circleColor);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FCECF1"));
        paint.setStrokeWidth(1); // 设置线条宽度
        paint.setStyle(Paint.Style.STROKE);
        // 5 pixels on and 5 off across the 100-pixel width yields ten dashes.
        float[] intervals = {5, 5}; // 设置虚线的间距
        float phase = 0; // 设置起始点的相位
        paint.setPathEffect(new DashPathEffect(intervals, phase)); // 设置为虚线


        dashBitMap = Bitmap.createBitmap(100, 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dashBitMap);
        canvas.drawLine(0, 0,dashBitMap.getWidth()
                 , 0, paint); // 绘制虚线
    }


    // 获取着色后的位图
    public static Bitmap getColoredBitmap(Context context, int resId, int color) {
        // Returns null when getDrawable yields null. Otherwise the bitmap takes the drawable's
        // intrinsic size, which must be positive because Bitmap.createBitmap rejects zero or
        // negative dimensions.
        Drawable drawable = ContextCompat.getDrawable(context, resId);

        if (drawable != null) {
            // 使用支持库的 DrawableCompat
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, color);
            // SRC_IN keeps only the drawable's own opaque shape and paints all of it in the tint
            // colour.
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);

            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        }
        return null;
    }

    // 获取单例实例的方法
    public static synchronized BitmapCache getInstance(Context context) {
        if (instance == null) {
            instance = new BitmapCache(context);
        }
        return instance;
    }

    // 获取缓存的 Bitmap
    public Bitmap getGrayBgBitMap() {
        return grayBgBitMap;
    }

    public Bitmap getCircleBgBitMap() {
        return circleBgBitMap;
    }

    public Bitmap getCircleFinishedBgBitMap() {
        return circleFinishedBgBitMap;
    }

    public Bitmap getDashBitMap() {
        return dashBitMap;
    }

    public Bitmap getErrorBitMap() {
        return errorBitMap;
    }
}
