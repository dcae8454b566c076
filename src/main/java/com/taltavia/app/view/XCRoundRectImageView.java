/*
 * ImageView clipped to a rounded rectangle whose corner radius is set in dp.
 */
package com.taltavia.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角矩形图片，圆角半径单位 dp（默认 5）
 */
public class XCRoundRectImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int radius = 5;

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to px by density: 5 dp at density 3 gives 15 px.
        float r = radius * getResources().getDisplayMetrics().density;
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        // Clipping before super.onDraw keeps the image drawing inside the rounded shape; the Path
        // and RectF fields are reused across draws.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
