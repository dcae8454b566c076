/*
 * Video player view that only passes its constructor arguments to StandardGSYVideoPlayer, so it
 * behaves exactly like it.
 */
package com.taltavia.app.widgets.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 详情页播放器（横屏布局），沿用标准播放器的行为
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
