// Stand-in for the cn.bkvd player's AbstractPlayer: the media player an IjkVideoView drives
package cn.bkvd.videoplayer.player;

public abstract class AbstractPlayer {
    public abstract void setDataSource(String path);

    public abstract void start();

    public abstract void pause();

    public abstract void release();

    public abstract boolean isPlaying();
}
