// Stand-in for iielse SwitchView: an on/off switch; a tap asks the listener (toggleToOn/toggleToOff), which sets it with toggleSwitch
package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the state at once and redraws; the library animates the change.
     */
    public void toggleSwitch(boolean open) {
        opened = open;
        invalidate();
    }

    @Override
    public boolean performClick() {
        if (listener == null) toggleSwitch(!opened);
        else if (opened) listener.toggleToOff(this);
        else listener.toggleToOn(this);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(opened ? 0xFF4EBB7F : 0xFFDDDDDD);
        canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(opened ? w - r : r, r, r * 0.85f, paint);
    }
}
