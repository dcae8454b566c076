/*
 * Stretches a header image while the user drags down at the top of the scroll view, and animates
 * it back on release. Nothing changes until setHeader is called.
 */
package com.taltavia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * 顶部下拉时放大头部图片，松手回弹
 */
public class PullScrollView extends ScrollView {
    private ImageView header;
    /**
     * The drag anchor; -1 means none is set.
     */
    private float startY = -1;

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(ImageView header) {
        this.header = header;
        // The pivot is at the top edge, so the image grows downward.
        header.setPivotY(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (startY < 0) startY = ev.getY();
                        float dy = ev.getY() - startY;
                        if (dy > 0) {
                            // Scale runs from 1 to at most 1.5 because dy is capped at 600: a 300
                            // px drag gives 1 + 300 / 1200 = 1.25. Returning true keeps the view
                            // from scrolling meanwhile.
                            float scale = 1 + Math.min(dy, 600) / 1200f;
                            header.setScaleX(scale);
                            header.setScaleY(scale);
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Clears the anchor so the next drag starts fresh, then restores scale 1 over
                    // 200 ms.
                    startY = -1;
                    header.animate().scaleX(1).scaleY(1).setDuration(200).start();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
