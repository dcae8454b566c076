/*
 * Plays a course unit's video and shows its exam points, questions, comments and notes beneath the
 * player. onCreate reads the Intent extras, builds the views and tabs, then asks
 * PlayVideoPresenter for chapter and notes data, which come back through refreshChapter and
 * refreshManu. Pressing play or replay calls initVideoPlay; the presenter's getPlayInfo answers
 * through initPlayInfo, which queues a GetM3u8Runnable whose result reaches m3u8Handler. The
 * handler rewrites the playlist toward local files and the local M3u8Server, then either starts
 * playback or records the video for DownloadService, depending on justPlay. Fragments under the
 * tabs are swapped by switchFragment, which tracks the visible one in mFragment.
 */
package com.taltavia.app.module.videoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bkvd.ExoMediaPlayer;
import cn.bkvd.videocontroller.StandardVideoController;
import cn.bkvd.videoplayer.player.AbstractPlayer;
import cn.bkvd.videoplayer.player.IjkVideoView;
import cn.bkvd.videoplayer.player.PlayerConfig;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.data.detailcourse.ChapterBean;
import com.taltavia.app.data.model.M3u8Info;
import com.taltavia.app.data.model.Ts;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.app.data.model.VideoInfo;
import com.taltavia.app.databinding.ActivityPlayvideoBinding;
import com.taltavia.app.db.VideoDao;
import com.taltavia.app.httpm3u8.thread.GetM3u8Runnable;
import com.taltavia.app.module.personal.EventSubmit;
import com.taltavia.app.service.DownloadService;
import com.taltavia.app.utils.FileUtil;
import com.taltavia.app.utils.MyQueueUtil;
import com.taltavia.app.utils.PlayerUtils;
import com.taltavia.app.utils.SPUtils;
import com.taltavia.app.utils.ShowUtil;
import com.taltavia.app.utils.VideoUtil;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.app.view.dialog.ConfirmDialog;
import com.taltavia.app.view.popup.RewordPopupWindow;
import com.taltavia.app.view.popup.ShareSelectorWindow;
import com.taltavia.app.widgets.EnhanceTabLayout;
import com.taltavia.app.widgets.glide.ImageLoader;
import com.taltavia.mvp.event.BusProvider;
import com.taltavia.mvp.util.SoftInputUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import fi.iki.elonen.M3u8Server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.iwf.photopicker.PhotoPreview;

/**
 * 视频播放页
 */
@SuppressLint("HandlerLeak")
public final class PlayVideoActivity extends RunnableQueueBindingActivity<ActivityPlayvideoBinding, PlayVideoPresenter> {
    boolean isPlaying = false;
    /**
     * Read by m3u8Handler only after the playlist arrives, so it must be set before the
     * GetM3u8Runnable is queued; initVideoPlay and getM3u8FileForDownload set it.
     */
    public boolean justPlay = false; //  true 播放  false 下载
    public boolean isRetry = false; // true 重试
    /**
     * Shared with GetM3u8Runnable; m3u8Handler fills m3u8Path and videoID here before gotoPlay
     * reads them.
     */
    public VideoInfo videoInfo = new VideoInfo(); // 当前播放信息
    /**
     * Fragment currently shown in frame_player; stays null until the first switchFragment call.
     */
    private Fragment mFragment = null;  // 知识点隐藏显示
    private ExaminationPointFragment examinationPointFragment;  //  知识点fragment
    private QuestionsFragment questionsFragment; // 试题fragment
    private TalkingFragment talkingFragment; //  评论 fragment
    private EnhanceTabLayout enhanceTabLayout;
    /**
     * These defaults are overwritten in getIntentValue, and getStringExtra returns null for a
     * missing extra, so they can end up null.
     */
    private String unitId = "";  // 单元ID
    private String subjectId = "";   // 考试ID
    private String courseId = "";  // 科目ID
    private String schoolId = "";  // 学校id
    private String departmentId = "";  // 教学点id

    private TextView tv_course_title; // 标题
    private String cover = ""; //  封面
    private String mediaId = "";
    private String prePackName = "";
    private ImageView iconCover;   // 封面图
    private ImageView playBtn;
    private IjkVideoView jzVideo;
    private StandardVideoController mController;
    /**
     * Created in initView and handed to a new PlayerConfig on every gotoPlay call.
     */
    private AbstractPlayer player; // 必须设置对应的

    private String mTitle; // 标题
    int type;
    private TextView btnManuscript; // 整理学义

    /**
     * M3U8 获取结果通知
     */
    private Handler m3u8Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 carries an M3u8Info in obj; any other what carries a message that is shown as
            // a toast.
            if (msg.what == 0) {
                M3u8Info m3u8Temp = (M3u8Info) msg.obj;
                if (null != m3u8Temp) {
                    // Download record; it is stored only in the branch where justPlay is false.
                    VideoDl video = new VideoDl();
                    video.classId = videoInfo.classId;
                    video.meetingId = videoInfo.meetingId;
                    video.videoQxd = videoInfo.getQxd();
                    video.videoState = 0;
                    video.m3u8Path = FileUtil.folder_m3u8
                            + m3u8Temp.videoId + ".m3u8";
                    video.videoPath = FileUtil.folder_video
                            + m3u8Temp.videoId + "/";
                    video.count = m3u8Temp.count;
                    video.videoId = m3u8Temp.videoId;
                    video.videoName = m3u8Temp.videoName;
                    video.videoUrl = m3u8Temp.url;
                    video.tsCount = m3u8Temp.tsUrls.size();
                    video.tsList = new ArrayList<>();
                    // For each segment URL, VideoUtil parses position and quality, and the local
                    // path is folder_video + videoId + "/" + position + ".ts"; for videoId v1 and
                    // position 3 that is folder_video + "v1/3.ts".
                    for (int i = 0; i < m3u8Temp.tsUrls.size(); i++) {
                        Ts ts = new Ts();
                        String url = m3u8Temp.tsUrls.get(i);
                        ts.videoId = m3u8Temp.videoId;
                        ts.tsUrl = m3u8Temp.tsUrls.get(i);
                        ts.postion = VideoUtil.getPostion(url);
                        ts.tsQxd = VideoUtil.getQxd(url);
                        ts.tsState = 0;
                        ts.tsPath = FileUtil.folder_video
                                + m3u8Temp.videoId + "/" + ts.postion + ".ts";
                        File mFile = new File(ts.tsPath);
                        // A segment already on disk has its URL replaced by the file path inside
                        // the playlist text, so that segment is read from the file.
                        if (mFile.exists()) {// 判断文件存在，将路径添加进去
                            m3u8Temp.m3u8Str = m3u8Temp.m3u8Str.replace(
                                    ts.tsUrl, ts.tsPath);
                        }
                        video.tsList.add(ts);
                    }
                    // Overrides the name from the playlist result with the title passed in the
                    // Intent.
                    video.videoName = mTitle;
                    video.getMediaId = mediaId;
                    video.pacName = prePackName;
                    // The remote prefix left in the remaining segment URLs is replaced with the
                    // local server on port 8080, the same port gotoPlay uses, so those segments
                    // are requested through M3u8Server.
                    String key = "https://video-cdn.example";
                    String local = "http://127.0.0.1:8080";
                    m3u8Temp.m3u8Str = m3u8Temp.m3u8Str.replace(key, local);
                    // gotoPlay builds the player URL from this path.
                    videoInfo.m3u8Path = FileUtil.writeStringtoFile(m3u8Temp.m3u8Str, m3u8Temp.videoId);

                    // The isDestroyed check keeps a late result from starting the player after the
                    // screen has closed; in that case nothing is done. finish is called before
                    // gotoPlay calls M3u8Server.execute for the new videoId.
                    if (justPlay && !isDestroyed()) {
                        M3u8Server.finish();
                        videoInfo.videoID = m3u8Temp.videoId;

                        gotoPlay(videoInfo, type);

                    } else if (!justPlay) {
                        VideoDao.getVideoDao(PlayVideoActivity.this).addVideo(getLoginUserId(), video); // 添加到数据库
                        DownloadService.startService(PlayVideoActivity.this);
                    }
                } else {
                    ShowUtil.showCenterToast(PlayVideoActivity.this,
                            String.valueOf(msg.obj), Toast.LENGTH_LONG);
                }
            } else {
                ShowUtil.showCenterToast(PlayVideoActivity.this,
                        String.valueOf(msg.obj), Toast.LENGTH_LONG);
            }
            // Runs for every message, success or failure, so the shared queue advances after each
            // GetM3u8Runnable.
            nextRunnableQueueGo();
        }
    };
    private View inflatebottom_pop; // 整理学义
    private TextView tv_content; //整理学义 内容
    private ImageView btnShare;
    private ImageView btnLike;
    private ImageView btnDownlad;

    /**
     * 打开播放页
     */
    public static void startActivity(Activity mActivity, int type, String unitId, String title, String subjectId, String courseId, String mediaid, String cover, String schoolId, String departmentId, String prePackName) {
        Intent intent = new Intent(mActivity, PlayVideoActivity.class);
        intent.putExtra("key", type);
        intent.putExtra("unitid", unitId);
        intent.putExtra("subjectid", subjectId);
        intent.putExtra("courseid", courseId);
        intent.putExtra("mediaid", mediaid);
        intent.putExtra("prePackName", prePackName);
        intent.putExtra("schoolid", schoolId);
        intent.putExtra("departmentid", departmentId);
        intent.putExtra("cover", cover);
        intent.putExtra("title", title);
        mActivity.startActivity(intent);
    }

    /**
     * 全面屏
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before any content is set, so both window calls
        // come before super.onCreate and setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_playvideo);
        // Must run before initView and initTab, which use mTitle, unitId and cover.
        getIntentValue();

        initView(); // 播放器初始化

        initTab(); // 初始化知识点布局

        // The presenter dismisses this dialog when either loadChapter or loadManu completes or
        // fails, whichever happens first.
        CustomProgress.showDialog(context, "全力加载中...", null);
        // No fragment is shown until this response reaches refreshChapter, which calls
        // switchFragment.
        getP().loadChapter(subjectId, courseId, unitId, schoolId, departmentId); // 加载知识点
        getP().loadManu(subjectId, courseId, unitId, schoolId, departmentId); // 加载笔记

        initListener(); // 监听
    }

    /**
     * 获取传入的参数
     */
    private void getIntentValue() {
        // Defaults to -1 when the extra is missing; the value is passed on to gotoPlay.
        type = getIntent().getIntExtra("key", -1);
        unitId = getIntent().getStringExtra("unitid");
        subjectId = getIntent().getStringExtra("subjectid");
        courseId = getIntent().getStringExtra("courseid");
        prePackName = getIntent().getStringExtra("prePackName");
        mTitle = getIntent().getStringExtra("title");
        mediaId = getIntent().getStringExtra("mediaid");
        schoolId = getIntent().getStringExtra("schoolid");
        departmentId = getIntent().getStringExtra("departmentid");
        cover = getIntent().getStringExtra("cover");
        videoInfo.videoName = mTitle;
    }

    /**
     * 播放视频 videoId
     */
    private void initPlayData() {
        // Loads the saved play-position map into MyApplication before the playlist is fetched, as
        // initPlayInfo also does.
        MyApplication.getInstance().setMapPos(PlayerUtils.getRecordPlayPostion(this));
        getM3u8File(videoId, token, userId);
    }

    private String videoId;
    private String token;
    private String userId;

    /**
     * 获取M3U8文件
     */
    private void getM3u8File(String videoId, String token, String userId) {
        // Adds the request to the shared single queue and starts it; the result comes back on
        // m3u8Handler, whose justPlay check decides between play and download.
        MyQueueUtil.getQueueSingle().addRunnable(
                new GetM3u8Runnable(PlayVideoActivity.this,
                        m3u8Handler, videoInfo, videoId, token, userId));
        runnableThreadGo(0);
    }

    /**
     * 获取M3U8文件
     */
    private void getM3u8FileForDownload(String videoId, String token, String userId) {
        // Set first so m3u8Handler takes the download branch when this request finishes.
        justPlay = false;
        MyQueueUtil.getQueueSingle().addRunnable(
                new GetM3u8Runnable(PlayVideoActivity.this,
                        m3u8Handler, videoInfo, videoId, token, userId));
        runnableThreadGo(0);
    }

    /**
     * 播放
     */
    private void gotoPlay(VideoInfo videoInfo, int type) {
        // Starts the local server for this videoId, then points the player at m3u8Path served from
        // that server on port 8080.
        M3u8Server.execute(videoInfo.videoID, this);
        String mVideoSource = Uri.parse(videoInfo.m3u8Path).toString();
        mVideoSource = String.format("http://127.0.0.1:%d/%s", 8080, mVideoSource);

        // Releasing first lets the replay button reuse the same view with a fresh URL and config.
        jzVideo.release();
        jzVideo.setUrl(mVideoSource);
        jzVideo.setVideoController(mController);
        jzVideo.setPlayerConfig(new PlayerConfig.Builder()
                .autoRotate()// 自动旋转屏幕
                .setCustomMediaPlayer(player) // 设置自定义的player
                .build());
        jzVideo.start();

    }

    /**
     * The controller and ExoMediaPlayer created here are required by gotoPlay and initListener.
     */
    private void initView() {
        bottom2 = findViewById(R.id.bottom2); // 整理学义
        edit_bottom_layout = findViewById(R.id.edit_bottom_layout); // 评论输入栏

        btnManuscript = findViewById(R.id.btn_manuscript); // 查看笔记
        iconCover = findViewById(R.id.cover); // 专辑图片
        playBtn = findViewById(R.id.play_btn);
        enhanceTabLayout = findViewById(R.id.enhance_tab_layout);
        tv_course_title = findViewById(R.id.tv_course_title);

        jzVideo = findViewById(R.id.jz_video);
        mController = new StandardVideoController(this);
        mController.setTtitle(mTitle);
        player = new ExoMediaPlayer(this);


    }

    /**
     * 初始化知识点布局
     */
    private void initTab() {
        RichText.initCacheDir(context);
        // Tab order 0, 1, 2 must match the cases in onTabSelected.
        enhanceTabLayout.addTab("考点");
        enhanceTabLayout.addTab("试题");
        enhanceTabLayout.addTab("评论");

        // examinationPointFragment is not built here but in refreshChapter, so selecting tab 0
        // before that is ignored by switchFragment's null check.
        questionsFragment = QuestionsFragment.newInstance(unitId);
        talkingFragment = TalkingFragment.newInstance(unitId);

        tv_course_title.setText(this.mTitle);
        ImageLoader.getInstance().loadImage(cover, iconCover);
    }

    /**
     * 初始化监听事件
     *
     */
    private void initListener() {
        // 整理学义弹出底部菜单
        btnManuscript.setOnClickListener(view -> {

            // A ViewStub can be inflated only once, so inflatebottom_pop guards the first click.
            // Later clicks use bottom2.setVisibility, which ViewStub forwards to the inflated
            // view.
            if (null == inflatebottom_pop) {
                inflatebottom_pop = bottom2.inflate();
                inflatebottom_pop.setVisibility(View.VISIBLE);
                bottom2.setVisibility(View.VISIBLE);

                tv_content = inflatebottom_pop.findViewById(R.id.tv_content);
                btnCloseManuscript = inflatebottom_pop.findViewById(R.id.btn_close_manuscript);
            }
            bottom2.setVisibility(View.VISIBLE);
            // 更新讲义内容
            updateManuscriptView();
            if (null != btnCloseManuscript) {
                btnCloseManuscript.setOnClickListener(view1 -> bottom2.setVisibility(View.GONE));
            }

        });

        // 切换Tab布局
        enhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the comments tab shows the comment input bar.
                switch (tab.getPosition()) {
                    case 0:
                        switchFragment(examinationPointFragment);
                        hideEditLayout(true);
                        break;
                    case 1:
                        switchFragment(questionsFragment);
                        hideEditLayout(true);
                        break;
                    case 2:
                        switchFragment(talkingFragment);
                        hideEditLayout(false);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Used by updateManuscriptView so that tapping an image in the notes opens a full preview
        // at the tapped index.
        imageClickListener = new OnImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int clickedIndex) {
                PhotoPreview.builder()
                        .setPhotos((ArrayList<String>) imageUrls)
                        .setCurrentItem(clickedIndex)
                        .setShowDeleteButton(false)
                        .start(context);

            }
        };

        // 控制栏返回事件监听
        if (mController != null) {
            // Sent through onBackPressed so the player gets the first chance to consume the press.
            mController.backButton.setOnClickListener(view -> onBackPressed());

            mController.rePlayButton.setOnClickListener(view -> {
                // Replay asks the presenter for fresh play info instead of reusing the old URL.
                isRetry = true;
                initVideoPlay(mediaId, true);
            });
        }

        // Hides the cover and starts the same play flow as replay.
        playBtn.setOnClickListener(view -> {
            iconCover.setVisibility(View.GONE);
            playBtn.setVisibility(View.GONE);
            initVideoPlay(mediaId, true);
        });

    }

    private TextView editInput;

    private ViewStub bottom2;
    private ViewStub edit_bottom_layout;
    private View inflateedit_bottom; // 评论输入栏
    private View btnCloseManuscript; // 整理学义关闭

    /**
     * Inflates the comment bar on the first call and keeps it hidden, then shows it or hides it
     * according to hide.
     */
    public void hideEditLayout(boolean hide) {
        if (null == inflateedit_bottom) {
            inflateedit_bottom = edit_bottom_layout.inflate();
            inflateedit_bottom.setVisibility(View.GONE);
            editInput = inflateedit_bottom.findViewById(R.id.edit_input);
            editInput.setOnClickListener(view -> {
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.show();
                // Shows the keyboard 200 ms after the dialog opens; runOnUiThread is needed
                // because TimerTask runs on the timer's own thread, and the timer cancels itself
                // after that single run.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(confirmDialog::showKeyboard);
                        timer.cancel();
                    }
                }, 200);
                confirmDialog.setInputListene(content -> {
                    // Empty input gets a toast and no request; otherwise the result comes back
                    // through toastSuccess.
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(context, "输入内容为空", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    getP().submitComments(unitId, content);
                });

                confirmDialog.setOnDismissListener(dialogInterface -> {
                    SoftInputUtils.hideSoftInput(context);
                });

            });
        }

        if (hide) {
            inflateedit_bottom.setVisibility(View.GONE);
        } else {
            inflateedit_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fragment 切换
     *
     * @param itemFragment Fragment
     */
    private void switchFragment(Fragment itemFragment) {

        // Trace: first call with A sets mFragment to A and adds it; then B hides A, adds B and
        // records B; back to A hides B and shows the already added A. commitAllowingStateLoss
        // avoids an exception when this runs after state has been saved.
        if (itemFragment == null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFragment == null) {
            mFragment = itemFragment;
        }

        if (mFragment != itemFragment) {
            if (itemFragment.isAdded()) {
                transaction.hide(mFragment).show(itemFragment).commitAllowingStateLoss();
            } else {
                transaction.hide(mFragment).add(R.id.frame_player, itemFragment).commitAllowingStateLoss();
            }
            mFragment = itemFragment;
        } else {
            if (!itemFragment.isAdded()) {
                transaction.add(R.id.frame_player, itemFragment).commitAllowingStateLoss();
            }
        }
    }

    // 整理笔记
    private String strcontent;
    private OnImageClickListener imageClickListener;
    private ShareSelectorWindow shareWindow;

    /**
     * Renders strcontent as clickable HTML, with images routed to imageClickListener.
     */
    public void updateManuscriptView() {
        RichText.initCacheDir(context);
        RichText.fromHtml(strcontent)
                .clickable(true)
                .imageClick(imageClickListener)
                .into(tv_content);
    }

    @Override
    public PlayVideoPresenter newP() {
        return new PlayVideoPresenter();
    }

    // 考点数据
    private String examHtml = "";
    private RewordPopupWindow rewordPopupWindow;

    /**
     * Null data still builds the fragment with empty HTML, so the exam-points tab always gets
     * content once a response with error code 0 arrives.
     */
    public void refreshChapter(ChapterBean data) {
        if (null == data) {
            examinationPointFragment = ExaminationPointFragment.newInstance(unitId, "", subjectId, courseId);
            switchFragment(examinationPointFragment);
            return;
        }
        examHtml = data.getIntro();
        examinationPointFragment = ExaminationPointFragment.newInstance(unitId, examHtml, subjectId, courseId);
        switchFragment(examinationPointFragment);
    }

    /**
     * Null data keeps the previous notes.
     */
    public void refreshManu(ChapterBean data) {
        if (null == data) {
            return;
        }
        strcontent = data.getIntro();
    }

    /**
     * Stores the mode that m3u8Handler reads, then asks the presenter for play info; the chain
     * continues in initPlayInfo.
     */
    private void initVideoPlay(String mediaId, boolean justPlay) {
        this.justPlay = justPlay;  // true 播放 false 下载
        getP().getPlayInfo(mediaId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_playvideo;
    }

    @Override
    public int initFrameID() {
        return R.id.frame_player;
    }

    /**
     * On success, posts EventSubmit on the bus before the toast.
     */
    public void toastSuccess(boolean success) {
        if (success) {
            BusProvider.getBus().post(new EventSubmit(true));
            Toast.makeText(context, "发表成功!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "失败啦，请稍后尝试!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ties playback to the activity lifecycle; onResume calls resume to continue it.
        jzVideo.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        jzVideo.resume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves MyApplication's play-position map back through PlayerUtils, pairing with the load
        // in initPlayInfo, and calls M3u8Server.finish to pair with the execute in gotoPlay.
        jzVideo.release();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PlayerUtils.setRecordPlayPostion(this, MyApplication.getInstance().getMapPos());
        isPlaying = false;
        M3u8Server.finish();
        RichText.clear(context);
        if (imageClickListener != null) {
            imageClickListener = null;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player returns true it has consumed the press and the activity stays open.
        if (!jzVideo.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Called by the presenter after getPlayInfo succeeds; it stores the credentials, saves the
     * token under "UserInfo"/"Token", loads the play-position map, then queues the playlist fetch.
     */
    public void initPlayInfo(String videoId, String token, String userId) {
        this.videoId = videoId;
        this.token = token;
        this.userId = userId;
        SPUtils.put(this, "UserInfo", "Token", token);

        MyApplication.getInstance().setMapPos(PlayerUtils.getRecordPlayPostion(this));
        getM3u8File(videoId, token, userId);
    }
}
