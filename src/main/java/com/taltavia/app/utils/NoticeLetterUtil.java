package com.taltavia.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * 画入学通知书：标题、学生姓名、学校专业、入学时间
 */
public class NoticeLetterUtil {

    /**
     * Returns a bitmap sized 320 by 420 dp, with every position and size scaled by density; at
     * density 2 it is 640 by 840 px.
     */
    public static Bitmap drawTextToBitmap(Context context, String name, String school, String joinedAt) {
        float d = context.getResources().getDisplayMetrics().density;
        int width = (int) (320 * d);
        int height = (int) (420 * d);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFF4A03);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * d);
        // The border is inset 10 dp on each side and stroked 3 dp wide.
        canvas.drawRect(10 * d, 10 * d, width - 10 * d, height - 10 * d, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(28 * d);
        paint.setFakeBoldText(true);
        canvas.drawText("入学通知书", width / 2f, 80 * d, paint);

        paint.setFakeBoldText(false);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(0xFF333333);
        paint.setTextSize(16 * d);
        String body = name + "：\n        恭喜你被 " + school + " 录取！";
        // Wraps the greeting to the width minus 30 dp on both sides, at 1.5 line spacing. save and
        // restore keep the 30, 130 dp offset from moving the date line.
        StaticLayout layout = new StaticLayout(body, paint, (int) (width - 60 * d), Layout.Alignment.ALIGN_NORMAL, 1.5f, 0, false);
        canvas.save();
        canvas.translate(30 * d, 130 * d);
        layout.draw(canvas);
        canvas.restore();

        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(14 * d);
        // With right alignment, the text ends 30 dp from the right edge, with its baseline 50 dp
        // above the bottom.
        canvas.drawText("入学时间：" + joinedAt, width - 30 * d, height - 50 * d, paint);
        return bitmap;
    }
}
