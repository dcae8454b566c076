/*
 * ImageView clipped to either a circle or a rounded rectangle with a fixed 10 dp corner radius,
 * chosen by type.
 */
package com.taltavia.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形 / 圆角图片
 */
public class ZQImageViewRoundOval extends ImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * Any value other than TYPE_CIRCLE draws the rounded rectangle.
     */
    private int type = TYPE_ROUND;

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        rect.set(0, 0, w, h);
        if (type == TYPE_CIRCLE) {
            // The circle is centered and its radius is half the shorter side: a 200x100 view gets
            // radius 50 at (100, 50).
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            float r = 10 * getResources().getDisplayMetrics().density;
            path.addRoundRect(rect, r, r, Path.Direction.CW);
        }
        // The clip is set before super.onDraw, so the image is drawn inside the shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
