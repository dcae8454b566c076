// Stand-in for GSYVideoPlayer's VideoAllCallBack: told when a player has its video ready
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);
}
