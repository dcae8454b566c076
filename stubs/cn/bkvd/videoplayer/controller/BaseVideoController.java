// Stand-in for the cn.bkvd player's controller base: a layer over the IjkVideoView with the title and, after an error, the replay button
package cn.bkvd.videoplayer.controller;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bkvd.videoplayer.player.IjkVideoView;

public class BaseVideoController extends FrameLayout {
    public TextView rePlayButton;
    protected TextView titleView;

    public BaseVideoController(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        if (titleView != null) titleView.setText(title);
    }

    public void setPlayState(int state) {
        if (rePlayButton != null) rePlayButton.setVisibility(state == IjkVideoView.STATE_ERROR ? VISIBLE : GONE);
    }

    protected TextView addText(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }
}
