/*
 * Helpers for the week widget: looking up its widget ids, choosing status bitmaps for a task, and
 * turning yyyy-MM-dd strings into a weekday label, an MM/dd label or a today check.
 * taskStatusBitmap takes fixed states from the BitmapCache singleton and calls drawProgressCircle
 * only for partial progress. The cache must therefore stay in step with the size and colours
 * passed here. Date helpers parse with lenient SimpleDateFormat in the default time zone and
 * return an empty string or false when parsing fails.
 */
package com.jalvero.bellaTor.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.jalvero.bellaTor.WidgetWeekProvider;
import com.jalvero.bellaTor.model.Task;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WidgetUtil {
    /**
     * Returns the ids of every placed WidgetWeekProvider instance, possibly an empty array.
     */
    public static int[] getWeekWidgetIds(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisAppWidgetComponentName = new ComponentName(context, WidgetWeekProvider.class);
        return appWidgetManager.getAppWidgetIds(thisAppWidgetComponentName);
    }

    /**
     * Returns a two-element list in fixed order: index 0 is the circle, and index 1 is the error
     * overlay, which stays null unless status is 3. Progress is compared exactly with 0 and 1; any
     * other value, e.g. 0.5, draws a new 50-pixel circle whose arc sweeps 180 degrees. Values
     * outside 0..1 are not clamped, and a null progress throws on floatValue.
     */
    public static ArrayList<Bitmap> taskStatusBitmap(Task task, Context context){
        ArrayList<Bitmap> bitmapList = new ArrayList<>();
        Bitmap circleBitmap = null;
        Bitmap errorBitmap = null;
        if (task.getStatus() == 3) {
            errorBitmap = BitmapCache.getInstance(context).getErrorBitMap();
            circleBitmap = BitmapCache.getInstance(context).getGrayBgBitMap();
        }else {
            if (task.getProgress().floatValue() == 0f) {
                circleBitmap = BitmapCache.getInstance(context).getCircleBgBitMap();
            } else if (task.getProgress().floatValue() == 1f){
                circleBitmap = BitmapCache.getInstance(context).getCircleFinishedBgBitMap();
            }else {
                circleBitmap = drawProgressCircle(50,task.getProgress().floatValue(),5,5, Color.parseColor("#C4C2C2"),Color.parseColor("#f49847"));
            }
        }
        bitmapList.add(circleBitmap);
        bitmapList.add(errorBitmap);
        return bitmapList;
    }

    /**
     * Same selection as the Task overload, for any TaskStatus implementation, whose progress is
     * already a primitive float.
     */
    public static ArrayList<Bitmap> taskStatusBitmap(TaskStatus task, Context context){
        ArrayList<Bitmap> bitmapList = new ArrayList<>();
        Bitmap circleBitmap = null;
        Bitmap errorBitmap = null;
        if (task.getStatus() == 3) {
            errorBitmap = BitmapCache.getInstance(context).getErrorBitMap();
            circleBitmap = BitmapCache.getInstance(context).getGrayBgBitMap();
        }else {
            if (task.getProgress() == 0f) {
                circleBitmap = BitmapCache.getInstance(context).getCircleBgBitMap();
            } else if (task.getProgress() == 1f){
                circleBitmap = BitmapCache.getInstance(context).getCircleFinishedBgBitMap();
            }else {
                circleBitmap = drawProgressCircle(50,task.getProgress(),5,5, Color.parseColor("#C4C2C2"),Color.parseColor("#f49847"));
            }
        }
        bitmapList.add(circleBitmap);
        bitmapList.add(errorBitmap);
        return bitmapList;
    }

    /**
     * Minimal view of a task read by the second taskStatusBitmap overload; only status and
     * progress are used there.
     */
    public static interface TaskStatus {
        int getStatus();
        float getProgress();
        int getLevel();
    }

    public static String convertDateToChineseDayOfWeek(String date){
        // Uses the default locale. Lenient parsing lets out-of-range fields roll over, so month 13
        // becomes January of the next year instead of failing.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date parsedDate;
        try {
            parsedDate = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        if (parsedDate != null) {
            // "E" yields the short weekday name in the default locale, the same locale that
            // convertToChineseDayOfWeek matches against.
            SimpleDateFormat outputFormat = new SimpleDateFormat("E");
            return convertToChineseDayOfWeek(outputFormat.format(parsedDate));
        }
        return "";
    }

    public static String convertDateToMonthDay(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date parsedDate;
        try {
            parsedDate = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        if (parsedDate != null) {
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd");
            return outputFormat.format(parsedDate);
        }
        return "";
    }


    public static boolean isToday(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        try {
            Date targetDate = sdf.parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);

            Calendar todayCalendar = Calendar.getInstance();

            // Compares year and day of year in the default time zone, so time of day is ignored;
            // the year check stops the same day number in another year from matching.
            return (todayCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR) &&
                    todayCalendar.get(Calendar.DAY_OF_YEAR) == targetCalendar.get(Calendar.DAY_OF_YEAR));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    private static String convertToChineseDayOfWeek(String englishDayOfWeek) {
        DateFormatSymbols symbols = new DateFormatSymbols();
        // getShortWeekdays is indexed by Calendar day constants, with index 0 empty and 1 (Sunday)
        // through 7 (Saturday). That is why chineseWeekdays starts with an empty entry and the
        // loop starts at 1.
        String[] weekdays = symbols.getShortWeekdays();
        String[] chineseWeekdays = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        for (int i = 1; i < weekdays.length; i++) {
            if (englishDayOfWeek.equalsIgnoreCase(weekdays[i])) {
                return chineseWeekdays[i];
            }
        }

        // No match, for example a name from another locale, yields an empty string.
        return "";
    }

    public static Bitmap drawProgressCircle(int diameter, float progress, int strokeWidth, int strokeWidthInCenter,
                                            int ringColor, int circleColor) {
        int width = diameter;
        int height = diameter;
        // Integer halving keeps the stroke inside the bitmap: diameter 50 and stroke 5 give radius
        // 22, so the ring spans about 19.5 to 24.5 pixels from the centre at 25.
        int radius = (width - strokeWidth) / 2;
        float circleX = width / 2f;
        float circleY = height / 2f;

        // 创建一个空白的位图
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 创建一个画布
        Canvas canvas = new Canvas(bitmap);

        int innerCircleColor = Color.WHITE;
        // Only a progress of exactly 1 fills the inner circle with circleColor; every other value
        // leaves it white.
        if (progress == 1f) {
            innerCircleColor = circleColor;
        }

        // 画实心圆
        Paint solidCirclePaint = new Paint();
        solidCirclePaint.setAntiAlias(true);
        solidCirclePaint.setColor(innerCircleColor);
        solidCirclePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(circleX, circleY, radius, solidCirclePaint);

        // 绘制外圈圆环
        Paint ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(circleX, circleY, radius, ringPaint);

        // 绘制外圈的进度条
        Paint progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(circleColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 设置进度条的末端为圆角

        RectF progressRectF = new RectF(circleX - radius, circleY - radius,
                circleX + radius, circleY + radius);
        // Starts at -90 degrees (the top) and sweeps clockwise by 360 × progress, e.g. 0.25 gives
        // a 90-degree arc. It is drawn after the ring so it covers it.
        canvas.drawArc(progressRectF, -90, 360 * progress, false, progressPaint);

        // 如果进度为100%,添加一个✔号
        if (progress == 1) {
            // 绘制✔号
            Paint checkPaint = new Paint();
            checkPaint.setAntiAlias(true);
            checkPaint.setColor(Color.WHITE);
            checkPaint.setStyle(Paint.Style.STROKE);
            checkPaint.setStrokeWidth(strokeWidthInCenter);
            checkPaint.setStrokeCap(Paint.Cap.ROUND); // 设置✔号的末端为圆角

            Path checkPath = new Path();
            // Path points are fractions of the bitmap size, so the check mark scales with the
            // diameter.
            checkPath.moveTo(width * 0.25f, height * 0.5f);
            checkPath.cubicTo(width * 0.35f, height * 0.70f, width * 0.40f, height * 0.70f, width * 0.45f, height * 0.65f);
            checkPath.cubicTo(width * 0.50f, height * 0.60f, height * 0.70f, width * 0.40f, width * 0.75f, height * 0.35f);
            canvas.drawPath(checkPath, checkPaint);
        }

        return bitmap;
    }
}
