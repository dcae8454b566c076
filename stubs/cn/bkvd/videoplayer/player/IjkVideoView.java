// Stand-in for the cn.bkvd IjkVideoView (a renderer, not rebuilt): a plain view that keeps the URL, title and play state,
// drives its AbstractPlayer and controller and calls the VideoListener; no decoding
package cn.bkvd.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.widget.FrameLayout;

import cn.bkvd.ExoMediaPlayer;
import cn.bkvd.videoplayer.controller.BaseVideoController;
import cn.bkvd.videoplayer.listener.VideoListener;

public class IjkVideoView extends FrameLayout {
    public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PLAYING = 3, STATE_PAUSED = 4;
    public static final int SCREEN_SCALE_16_9 = 1;
    private String url, title;
    private PlayerConfig config = new PlayerConfig.Builder().build();
    private AbstractPlayer player;
    private BaseVideoController controller;
    private VideoListener videoListener;
    private OrientationEventListener orientationListener;
    private int state = STATE_IDLE, screenScale;
    private boolean fullScreen, landscape;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
        if (controller != null) controller.setTitle(title);
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setVideoController(BaseVideoController videoController) {
        removeView(controller);
        controller = videoController;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (title != null) controller.setTitle(title);
        controller.setPlayState(state);
    }

    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
        requestLayout();
    }

    /** 开始播放：无地址时进入错误状态；回调像真正的准备过程一样在之后发出 */
    public void start() {
        if (TextUtils.isEmpty(url)) {
            setState(STATE_ERROR);
        } else {
            player = config.player != null ? config.player : new ExoMediaPlayer(getContext());
            player.setDataSource(url);
            player.start();
            setState(STATE_PLAYING);
            if (config.autoRotate && orientationListener == null) {
                orientationListener = new OrientationEventListener(getContext()) {
                    @Override
                    public void onOrientationChanged(int degrees) {
                        boolean land = degrees > 60 && degrees < 120 || degrees > 240 && degrees < 300;
                        if (degrees >= 0 && land != landscape) setFullScreen(landscape = land);
                    }
                };
                orientationListener.enable();
            }
        }
        int started = state;
        post(() -> {
            if (videoListener == null || state != started) return;
            if (started == STATE_ERROR) {
                videoListener.onError();
            } else {
                videoListener.onPrepared();
                videoListener.onVideoStarted();
            }
        });
    }

    public void pause() {
        if (player == null || !player.isPlaying()) return;
        player.pause();
        setState(STATE_PAUSED);
        if (videoListener != null) videoListener.onVideoPaused();
    }

    public void resume() {
        if (state != STATE_PAUSED) return;
        player.start();
        setState(STATE_PLAYING);
        if (videoListener != null) videoListener.onVideoStarted();
    }

    public void release() {
        if (player != null) player.release();
        if (orientationListener != null) orientationListener.disable();
        orientationListener = null;
        setState(STATE_IDLE);
    }

    /** 全屏时先退出全屏并返回 true */
    public boolean onBackPressed() {
        if (!fullScreen) return false;
        setFullScreen(false);
        return true;
    }

    private void setFullScreen(boolean full) {
        fullScreen = full;
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ((Activity) context).setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) controller.setPlayState(state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (screenScale == SCREEN_SCALE_16_9) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
