// Stand-in for the cn.bkvd VideoListener: play-state callbacks of an IjkVideoView
package cn.bkvd.videoplayer.listener;

public interface VideoListener {
    void onVideoStarted();

    void onVideoPaused();

    void onComplete();

    void onPrepared();

    void onError();

    void onInfo(int what, int extra);
}
