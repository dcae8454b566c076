/*
 * Draws a horizontal percentage bar by resizing an inner view to a share of a fixed dimension.
 * Each constructor inflates the layout into this frame and caches the inner view, and setPercent
 * rewrites that view's width.
 */
package com.taltavia.app.view.progress;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltavia.app.R;

public class LinePercentView extends FrameLayout {
    private TextView percent;

    public LinePercentView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LinePercentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinePercentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.view_line_percent, this);
        percent = findViewById(R.id.percent_number);
    }

    /**
     * Takes the percentage as an int with no clamping, so values over 100 stretch the bar past the
     * full dimension.
     */
    public void setPercent(int number) {
        setParams(percent, number);
    }

    private void setParams(View view, int percent) {
        // The cast requires the inner view's parent in the layout to be a RelativeLayout; any
        // other parent throws ClassCastException.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Multiplies before dividing to keep integer precision: a 600 px dimension at 33 gives
        // 19800 / 100 = 198 px, with any remainder truncated.
        linearParams.width = getResources().getDimensionPixelSize(R.dimen.x588) * percent / 100;
        view.setLayoutParams(linearParams);
    }
}
