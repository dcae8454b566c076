// Stand-in for the cn.bkvd ExoMediaPlayer (a renderer, not rebuilt): keeps the data source and whether it plays; no decoding
package cn.bkvd;

import android.content.Context;

import cn.bkvd.videoplayer.player.AbstractPlayer;

public class ExoMediaPlayer extends AbstractPlayer {
    private String dataSource;
    private boolean playing;

    /** 不解码，用不到 context */
    public ExoMediaPlayer(Context context) {
    }

    @Override
    public void setDataSource(String path) {
        dataSource = path;
    }

    @Override
    public void start() {
        playing = dataSource != null;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void release() {
        dataSource = null;
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }
}
