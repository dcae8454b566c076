/*
 * Read-only playback record of a video id string, a token string and the int id of a user.
 */
package com.taltavia.app.data;

/**
 * 视频播放信息
 */
public class VideoBean {

    private String video_id;
    private String token;
    private int user_id;

    public String getVideo_id() {
        return video_id;
    }

    public String getToken() {
        return token;
    }

    public int getUser_id() {
        return user_id;
    }
}
