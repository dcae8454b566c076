/*
 * Plays one downloaded video full screen through a local HTTP server. bindUI reads the intent
 * extras and asks the presenter for playback info by media id. The presenter then calls
 * initPlayInfo, which saves the token and queues a runnable; that runnable fetches the playlist
 * and posts the result to m3u8Handler. The handler rewrites the playlist so segments point to
 * local files or to the local server, writes it to a file, and calls gotoPlay, which starts the
 * server and points the video view at it. onDestroy stops that server.
 */
package com.taltavia.app.module.localcourse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.bkvd.ExoMediaPlayer;
import cn.bkvd.videocontroller.FullScreenController;
import cn.bkvd.videoplayer.player.AbstractPlayer;
import cn.bkvd.videoplayer.player.IjkVideoView;
import cn.bkvd.videoplayer.player.PlayerConfig;

import com.taltavia.app.R;
import com.taltavia.app.data.model.M3u8Info;
import com.taltavia.app.data.model.Ts;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.app.data.model.VideoInfo;
import com.taltavia.app.databinding.ActivityLocalPlayBinding;
import com.taltavia.app.httpm3u8.thread.GetM3u8Runnable;
import com.taltavia.app.module.videoplayer.RunnableQueueBindingActivity;
import com.taltavia.app.utils.FileUtil;
import com.taltavia.app.utils.MyQueueUtil;
import com.taltavia.app.utils.SPUtils;
import com.taltavia.app.utils.ShowUtil;
import com.taltavia.app.utils.VideoUtil;

import fi.iki.elonen.M3u8Server;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class LocalPlayActivity extends RunnableQueueBindingActivity<ActivityLocalPlayBinding, LocalPlayPresenter> {
    private AbstractPlayer player;
    public VideoInfo videoInfo = new VideoInfo();
    private FullScreenController mController;
    private String videoId, m3u8Path,mediaId, mTitle;

    /**
     * Handles messages from the playlist runnable. A message with what 0 and an M3u8Info starts
     * playback, and any other message shows msg.obj as a toast. Every path ends in
     * nextRunnableQueueGo, so the next queued runnable can start.
     */
    private Handler m3u8Handler = new Handler() {
        public void handleMessage(Message msg) {
            if (isDestroyed()) { // 页面已关闭：不再起本地服务和播放
                nextRunnableQueueGo();
                return;
            }
            if (msg.what == 0) {
                M3u8Info info = (M3u8Info) msg.obj;
                if (info != null) {
                    VideoDl video = new VideoDl();
                    video.classId = videoInfo.classId;
                    video.meetingId = videoInfo.meetingId;

                    video.videoQxd = videoInfo.getQxd();
                    video.videoState = 0;
                    video.m3u8Path = FileUtil.folder_m3u8 + info.videoId + ".m3u8";
                    video.videoPath = FileUtil.folder_video + info.videoId + "/";
                    video.count = info.count;
                    video.videoId = info.videoId;
                    video.videoName = info.videoName;
                    video.videoUrl = info.url;
                    video.tsCount = info.tsUrls.size();
                    video.tsList = new ArrayList<Ts>();
                    // For each segment URL, VideoUtil derives the position and quality. The local
                    // segment path is folder_video, then the video id, then the position with a
                    // .ts suffix.
                    for (int i = 0; i < info.tsUrls.size(); i++) {
                        Ts ts = new Ts();
                        String url = info.tsUrls.get(i);
                        ts.videoId = info.videoId;
                        ts.tsUrl = info.tsUrls.get(i);
                        ts.postion = VideoUtil.getPostion(url);
                        ts.tsQxd = VideoUtil.getQxd(url);
                        ts.tsState = 0;
                        ts.tsPath = FileUtil.folder_video + info.videoId + "/" + ts.postion + ".ts";
                        File file = new File(ts.tsPath);
                        // If a segment is already on disk, its remote URL in the playlist text is
                        // replaced with the local file path.
                        if (file.exists()) {
                            info.m3u8Str = info.m3u8Str.replace(ts.tsUrl, ts.tsPath);
                        }
                        video.tsList.add(ts);
                    }
                    video.videoName = mTitle;
                    video.getMediaId = mediaId;

                    // Every remaining occurrence of this host prefix is rewritten to the local
                    // server on port 8080, which is the same port gotoPlay uses.
                    String key = "https://live-hz.gaodun.com";
                    String local = "http://127.0.0.1:" + 8080;
                    info.m3u8Str = info.m3u8Str.replace(key, local);

                    // The rewritten playlist is written to a file named after the video id, and
                    // the returned path is what gotoPlay serves.
                    videoInfo.m3u8Path = FileUtil.writeStringtoFile(info.m3u8Str, info.videoId);
                    // Stops any running local server before gotoPlay starts it for this video;
                    // onDestroy uses the same call.
                    M3u8Server.finish();
                    videoInfo.videoID = info.videoId;

                    //视频播放
                    gotoPlay(videoInfo);

                } else {

                    ShowUtil.showCenterToast(LocalPlayActivity.this, String.valueOf(msg.obj), Toast.LENGTH_LONG);
                }
            } else {
                ShowUtil.showCenterToast(LocalPlayActivity.this, String.valueOf(msg.obj), Toast.LENGTH_LONG);
            }

            nextRunnableQueueGo();
        }
    };

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // The controller is created before initListener attaches the replay click to it. The
        // player is given to the video view's config in gotoPlay.
        mController = new FullScreenController(this);
        //创建播放器
        player = new ExoMediaPlayer(this);
        videoId = getIntent().getStringExtra("videoId");
        m3u8Path = getIntent().getStringExtra("m3u8Path");
        mediaId = getIntent().getStringExtra("getMediaId");
        mTitle = getIntent().getStringExtra("name");
        // Starts the chain that ends in playback. The replay button repeats this same call.
        getP().getPlayInfo(mediaId);
        initListener();
    }

    private void initListener() {
        if (mController != null) {
            mController.rePlayButton.setOnClickListener(view -> {
                getP().getPlayInfo(mediaId);
            });
        }
    }


    @Override
    public int initFrameID() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flags and the no-title feature are set before super.onCreate, because
        // requestWindowFeature must run before any content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏显示
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_play;
    }

    @Override
    public LocalPlayPresenter newP() {
        return new LocalPlayPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.jzVideo.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.jzVideo.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.jzVideo.release();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //停止本地m3u8服务
        M3u8Server.finish();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the video view's onBackPressed returns false.
        if (!binding.jzVideo.onBackPressed())
            super.onBackPressed();
    }


    /**
     * 启动页面
     */
    public static void start(Activity mActivity, String videoId, String m3u8Path, String getMediaId,String name) {
        // These extra keys must match the ones bindUI reads. getMediaId is the one the presenter's
        // request uses.
        Intent intent = new Intent(mActivity, LocalPlayActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("m3u8Path", m3u8Path);
        intent.putExtra("getMediaId", getMediaId);
        intent.putExtra("name", name);

        mActivity.startActivity(intent);

    }

    //保存token并获取m3u8文件
    public void initPlayInfo(String videoid, String token, String userId) {
        SPUtils.put(this, "UserInfo", "Token", token);

        //下载.m3u8文件
        getM3u8File(videoid, token, userId);

    }

    /**
     * 获取.m3u8文件,在runnable中进行
     */
    private void getM3u8File(String videoID, String token, String userId) {

        // Adds the runnable to the shared single queue and starts it. Its result comes back as a
        // message to m3u8Handler, which advances the queue.
        MyQueueUtil.getQueueSingle().addRunnable(new GetM3u8Runnable(this, m3u8Handler, videoInfo, videoID, token, userId));
        runnableThreadGo(0);
    }

    /**
     * 准备播放
     */
    private void gotoPlay(VideoInfo videoInfo) {
        M3u8Server.execute(videoInfo.videoID, context);

        String mVideoSource = Uri.parse(videoInfo.m3u8Path).toString();
        mVideoSource = String.format("http://127.0.0.1:%d/%s", 8080, mVideoSource);

        // Releases any earlier playback first, because the replay button runs this method again on
        // the same view.
        binding.jzVideo.release();
        PlayerConfig config = new PlayerConfig.Builder()
                .autoRotate()
                .setCustomMediaPlayer(player)
                .build();
        binding.jzVideo.setPlayerConfig(config);

        binding.jzVideo.setTitle(mTitle);
        binding.jzVideo.setUrl(mVideoSource);
        binding.jzVideo.setVideoController(mController);
        binding.jzVideo.setScreenScale(IjkVideoView.SCREEN_SCALE_16_9);
        binding.jzVideo.start();
    }
}
