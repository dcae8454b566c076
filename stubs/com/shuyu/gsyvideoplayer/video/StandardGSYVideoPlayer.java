// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a renderer, not rebuilt): a plain view that keeps the URL,
// title, looping and play state it is given and calls the VideoAllCallBack; no decoding
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private String url, title;
    private boolean looping, playing;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** cacheWithPlay：边播边缓存，无解码时不起作用 */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void startPlayLogic() {
        if (url == null) return;
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.getCurrent() != this) manager.stop();
        manager.setCurrent(this);
        playing = true;
        // Called at once here, inside startPlayLogic; GSYVideoPlayer calls onPrepared only later,
        // once the media has actually been prepared.
        if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title);
    }

    public boolean isInPlayingState() {
        return playing;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public void release() {
        playing = false;
        if (getGSYVideoManager().getCurrent() == this) getGSYVideoManager().setCurrent(null);
    }
}
