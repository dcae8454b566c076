// Stand-in for GSYVideoPlayer's GSYVideoManager: knows the player that is playing (no decoding) and stops/releases it
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void releaseAllVideos() {
        INSTANCE.stop();
    }

    /** 播放器开始播放时登记，释放时注销 */
    public void setCurrent(StandardGSYVideoPlayer player) {
        current = player;
    }

    public StandardGSYVideoPlayer getCurrent() {
        return current;
    }

    public void stop() {
        if (current != null) current.release();
    }
}
