/*
 * Shows one course unit as a video player, a manuscript panel and three tabs for exam points,
 * questions and comments. onCreate asks PlayVideoPresenter for the chapter. refreshChapter builds
 * the exam-point tab and requests play info, and initPlayInfo queues a GetM3u8Runnable on the
 * shared runnable queue. The runnable's result returns through m3u8Handler on the main thread,
 * which rewrites the playlist so segments already on disk use local paths and the rest go through
 * a local server on port 8080. The handler writes the playlist to a file and then either starts
 * playback or records an offline download. The TAG flag chooses between those two outcomes, so it
 * must be set before the task is queued.
 */
package com.taltavia.app.m3u8;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bkvd.BKUserActionStandard;
import cn.bkvd.BKVideoPlayer;
import cn.bkvd.CustomView.MyBKVideoPlayerStandard;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.data.detailcourse.ChapterBean;
import com.taltavia.app.databinding.ActivityPlayvideoBinding;
import com.taltavia.app.db.VideoDao;
import com.taltavia.app.httpm3u8.thread.GetM3u8Runnable;
import com.taltavia.app.data.model.M3u8Info;
import com.taltavia.app.data.model.Ts;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.app.data.model.VideoInfo;
import com.taltavia.app.module.videoplayer.ExaminationPointFragment;
import com.taltavia.app.module.videoplayer.QuestionsFragment;
import com.taltavia.app.module.videoplayer.TalkingFragment;
import com.taltavia.app.utils.PlayerUtils;
import com.taltavia.app.view.popup.RewordPopupWindow;
import com.taltavia.app.view.popup.ShareSelectorWindow;
import com.taltavia.app.service.DownloadService;
import com.taltavia.app.utils.FileUtil;
import com.taltavia.app.utils.MyQueueUtil;
import com.taltavia.app.utils.SPUtils;
import com.taltavia.app.utils.ShowUtil;
import com.taltavia.mvp.util.SoftInputUtils;
import com.taltavia.app.utils.VideoUtil;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.app.view.dialog.ConfirmDialog;
import com.taltavia.app.widgets.EnhanceTabLayout;
import com.gyf.barlibrary.ImmersionBar;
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
 * The lint suppression covers the anonymous m3u8Handler, which holds an implicit reference to this
 * activity.
 */
@SuppressLint("HandlerLeak")
public final class PlayVideoActivity extends RunnableQueueBindingActivity<ActivityPlayvideoBinding, PlayVideoPresenter> {

    boolean isPlaying = false;
    /**
     * Mode flag read by m3u8Handler when a playlist arrives: true plays it, false saves it as an
     * offline download. It is read at arrival time, so it must still hold the value set by
     * whichever method queued that task.
     */
    public boolean TAG = false;
    /**
     * Shared with each GetM3u8Runnable and with the handler, which reads classId, meetingId and
     * quality from it and writes m3u8Path and videoID before gotoPlay uses them.
     */
    public VideoInfo videoInfo = new VideoInfo();
    private MyBKVideoPlayerStandard jzVideo;
    private EnhanceTabLayout enhanceTabLayout;
    private Fragment mFragment;
    private QuestionsFragment questionsFragment;
    private TalkingFragment talkingFragment;
    private ViewStub bottom2;
    private ViewStub edit_bottom_layout;
    private TextView tv_content;
    private ExaminationPointFragment examinationPointFragment;
    private TextView tv_course_title;
    private RewordPopupWindow rewordPopupWindow;
    private ShareSelectorWindow shareWindow;
    private TextView btnManuscript;
    private View btnCloseManuscript;
    private ImageView btnShare;
    private ImageView btnLike;
    private ImageView btnDownlad;
    private View inflateedit_bottom;
    private TextView editInput;
    private ImmersionBar mImmersionBar;
    /**
     * Overwritten in getIntentValue by the unitid extra, which is null when the extra is missing.
     */
    private String unitId = "";
    /**
     * Intro HTML from the chapter, rendered into the manuscript panel; it stays null when the
     * chapter payload was null.
     */
    private String strcontent;
    private String mediaId = "";
    /**
     * Filled by initPlayInfo from the play-info response and reused by iniPlayData.
     */
    private String videoId;
    private String userId;
    private String token;
    private String examhthml = "";

    /**
     * Repeats the playback request with the last stored videoId, token and userId, so it only has
     * values to send after initPlayInfo has run once.
     */
    private void iniPlayData() {
        MyApplication.getInstance().setMapPos(PlayerUtils.getRecordPlayPostion(PlayVideoActivity.this));
        getM3u8File(videoId, token, userId);
    }

    // 播放课程任务
    private void getM3u8File(String videoId, String token, String userId) {
        TAG = true;
        // The queue is a process-wide singleton; if a task is already running, this one waits
        // until nextRunnableQueueGo starts it.
        MyQueueUtil.getQueueSingle().addRunnable(new GetM3u8Runnable(PlayVideoActivity.this, m3u8Handler,
                videoInfo, videoId, token, userId));
        runnableThreadGo(0);
    }

    // 离线下载课程任务
    private void getM3u8File2(String videoId, String token, String userId) {
        // False makes the handler store the video in VideoDao and start DownloadService instead of
        // playing it.
        TAG = false;
        MyQueueUtil.getQueueSingle().addRunnable(new GetM3u8Runnable(PlayVideoActivity.this, m3u8Handler,
                videoInfo, videoId, token, userId));
        runnableThreadGo(0);
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there;
     * what 0 carries an M3u8Info, and any other value carries a payload that is shown as error
     * text.
     */
    private Handler m3u8Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                M3u8Info info = (M3u8Info) msg.obj;
                if (info != null) {
                    // Builds the download record in state 0 with one Ts entry per segment URL, in
                    // playlist order, so tsCount equals tsList's final size.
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
                    video.tsList = new ArrayList<>();
                    for (int i = 0; i < info.tsUrls.size(); i++) {
                        Ts ts = new Ts();
                        String url = info.tsUrls.get(i);
                        ts.videoId = info.videoId;
                        ts.tsUrl = info.tsUrls.get(i);
                        // Position and quality are parsed from the URL, and the position names the
                        // local segment file; for example, videoId abc at position 3 maps to
                        // folder_video followed by abc/3.ts.
                        ts.postion = VideoUtil.getPostion(url);
                        ts.tsQxd = VideoUtil.getQxd(url);
                        ts.tsState = 0;
                        ts.tsPath = FileUtil.folder_video + info.videoId + "/" + ts.postion + ".ts";
                        // When the segment file already exists, its URL in the playlist text is
                        // swapped for the local path so the player reads it from disk; missing
                        // segments keep their remote URL.
                        File file = new File(ts.tsPath);
                        if (file.exists()) {
                            info.m3u8Str = info.m3u8Str.replace(ts.tsUrl, ts.tsPath);
                        }
                        video.tsList.add(ts);
                    }
                    // 将远程地址替换为本地服务地址
                    String url = "https://live-hz.gaodun.com";
                    // Remaining remote segment URLs are pointed at the local server on port 8080,
                    // the same port gotoPlay uses; URLs with any other host prefix are left
                    // unchanged.
                    info.m3u8Str = info.m3u8Str.replace(url, "http://127.0.0.1:8080");
                    // The returned path of the written playlist is what gotoPlay later serves
                    // through the local server.
                    videoInfo.m3u8Path = FileUtil.writeStringtoFile(info.m3u8Str, info.videoId);

                    // A result that arrives after the activity is destroyed is not played.
                    // M3u8Server.finish stops any server left from an earlier play before gotoPlay
                    // starts one for this video.
                    if (TAG && !isDestroyed()) {
                        M3u8Server.finish();
                        videoInfo.videoID = info.videoId;
                        gotoPlay(videoInfo, type);
                    } else if (!TAG) {
                        VideoDao.getVideoDao(PlayVideoActivity.this).addVideo(getLoginUserId(), video);
                        DownloadService.startService(PlayVideoActivity.this);
                    }

                } else {
                    ShowUtil.showCenterToast(PlayVideoActivity.this, String.valueOf(msg.obj), Toast.LENGTH_LONG);
                }
            } else {
                // Any message code other than 0 counts as failure, and its payload is shown as
                // text.
                ShowUtil.showCenterToast(PlayVideoActivity.this, String.valueOf(msg.obj), Toast.LENGTH_LONG);
            }
            // Runs for every message, whatever the outcome; without it the running flag stays set
            // and no queued task would ever start.
            nextRunnableQueueGo();
        }

    };
    /**
     * Value of the key extra, -1 when absent; it is passed to gotoPlay.
     */
    int type;
    private String mTitle;
    private OnImageClickListener imageClickListener;

    /**
     * The extra keys written here must match those read in getIntentValue.
     */
    public static void startActivity(Activity mActivity, int type, String unitid, String title) {
        Intent intent = new Intent(mActivity, PlayVideoActivity.class);
        intent.putExtra("key", type);
        intent.putExtra("unitid", unitid);
        intent.putExtra("title", title);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);
        // Must run before initTab, which builds the tab fragments from unitId and sets the title
        // from mTitle.
        getIntentValue();
        initView();
        initTab();
        // The dialog is dismissed by refreshChapter or by the presenter's error and completion
        // handlers.
        CustomProgress.showDialog(context, "全力加载中...", null);
        getP().loadChapter(unitId);  //课程总目录接口

        // The tab listener can fire before the chapter loads; the exam-point fragment is then
        // still null, and switchFragment ignores null.
        initListener();
    }

    private void getIntentValue() {
        type = getIntent().getIntExtra("key", -1);
        unitId = getIntent().getStringExtra("unitid");
        mTitle = getIntent().getStringExtra("title");
        videoInfo.videoName = mTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_playvideo;
    }

    /**
     * Same container id that switchFragment uses for the tab fragments.
     */
    @Override
    public int initFrameID() {
        return R.id.frame_player;
    }

    /**
     * 初始化按钮View
     */
    private void initView() {
        bottom2 = findViewById(R.id.bottom2);
        edit_bottom_layout = findViewById(R.id.edit_bottom_layout);
        btnManuscript = findViewById(R.id.btn_manuscript);
        btnLike = findViewById(R.id.btn_like);
        btnShare = findViewById(R.id.btn_share);
        btnDownlad = findViewById(R.id.btn_download);
        enhanceTabLayout = findViewById(R.id.enhance_tab_layout);
        tv_course_title = findViewById(R.id.tv_course_title);
        jzVideo = findViewById(R.id.jz_video);
    }

    private void initTab() {
        // 设置状态栏

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        //   初始化富文本缓存文件夹
        RichText.initCacheDir(context);
        // The order of addTab calls defines positions 0, 1 and 2, which the tab listener maps to
        // exam points, questions and comments.
        enhanceTabLayout.addTab("考点");
        enhanceTabLayout.addTab("试题");
        enhanceTabLayout.addTab("评论");
        // The questions and comments fragments are created here, while the exam-point fragment
        // waits for the chapter because it needs that HTML.
        questionsFragment = QuestionsFragment.newInstance(unitId);
        talkingFragment = TalkingFragment.newInstance(unitId);
        tv_course_title.setText(mTitle);
    }

    private View inflatebottom_pop;

    /**
     * 初始化监听
     */

    private void initListener() {
        btnManuscript.setOnClickListener(view -> {
            // The ViewStub is inflated only on the first click, because a ViewStub can be inflated
            // once and a second inflate throws.
            if (inflatebottom_pop == null) {
                inflatebottom_pop = bottom2.inflate();
                inflatebottom_pop.setVisibility(View.VISIBLE);
                bottom2.setVisibility(View.VISIBLE);
                tv_content = inflatebottom_pop.findViewById(R.id.tv_content);
                btnCloseManuscript = inflatebottom_pop.findViewById(R.id.btn_close_manuscript);
            }

            // Once the stub is inflated, setting its visibility is forwarded to the inflated
            // panel, so this reopens it on every click.
            bottom2.setVisibility(View.VISIBLE);
            updateManuscriptView();
            if (btnCloseManuscript != null) {
                // The close listener is replaced on each click; closing only hides the panel, so
                // reopening needs no new inflate.
                btnCloseManuscript.setOnClickListener(view1 -> {
                    bottom2.setVisibility(View.GONE);
                });
            }
        });
        enhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the comments tab shows the comment input bar; the other two tabs hide it.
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
        // Opens the clicked manuscript image in a preview at its index, with delete disabled; the
        // cast needs the image list to be an ArrayList.
        imageClickListener = new OnImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                PhotoPreview.builder()
                        .setPhotos((ArrayList<String>) imageUrls)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(context);
            }
        };
        //设置播放窗口顶部栏不可见
        jzVideo.topContainer.setVisibility(View.GONE);
    }

    /**
     * True hides the comment bar and false shows it; the first call inflates the bar in a hidden
     * state and wires its input click.
     */
    public void hideEditLayout(boolean flag) {
        if (inflateedit_bottom == null) {
            inflateedit_bottom = edit_bottom_layout.inflate();
            inflateedit_bottom.setVisibility(View.GONE);
            editInput = inflateedit_bottom.findViewById(R.id.edit_input);
            editInput.setOnClickListener(view -> {
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.show();
                // 延时200毫秒弹出软键盘
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(confirmDialog::showKeyboard);
                        timer.cancel();
                    }
                };
                timer.schedule(task, 200);
                confirmDialog.setInputListene(content -> {
                    String contents = content;
                    // Null or empty input only shows a toast, and nothing is sent.
                    if (TextUtils.isEmpty(contents)) {
                        Toast.makeText(context, "输入内容为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The result comes back through the presenter to toastSuccess.
                    getP().submitComments(unitId, contents);
                });
                confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        SoftInputUtils.hideSoftInput(PlayVideoActivity.this.context);
                    }
                });
            });
        }
        if (flag) {
            inflateedit_bottom.setVisibility(View.GONE);
        } else {
            inflateedit_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 使用fragement不重新初始化数据，直接load到下一个界面
     * 采用隐藏显示的方式
     */
    private void switchFragment(Fragment fragment) {
        // Null is ignored, which covers a tab click before the chapter has loaded.
        if (null == fragment) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // On the first call the target becomes the current fragment, so the else branch below only
        // adds it.
        if (mFragment == null) {
            mFragment = fragment;
        }

        // Switching hides the current fragment instead of removing it, so each fragment keeps its
        // state. For example, going from exam points to questions hides exam points and adds
        // questions, and going back only shows exam points again.
        if (mFragment != fragment) {
            if (fragment.isAdded()) {
                // commitAllowingStateLoss lets the commit go through after the activity state is
                // saved, where commit would throw; the change may then be lost on restore.
                transaction.hide(mFragment).show(fragment).commitAllowingStateLoss();
            } else {
                transaction.hide(mFragment).add(R.id.frame_player, fragment).commitAllowingStateLoss();
            }
            mFragment = fragment;
        } else {
            if (!fragment.isAdded()) { // 先判断是否被add过
                transaction.add(R.id.frame_player, fragment).commitAllowingStateLoss(); // add到Activity中
            }
        }
    }


    @Override
    public PlayVideoPresenter newP() {
        return new PlayVideoPresenter();
    }

    /**
     * Re-renders strcontent into tv_content, so the manuscript panel must already be inflated;
     * image clicks go to imageClickListener.
     */
    public void updateManuscriptView() {
        RichText.initCacheDir(context);
        RichText.fromHtml(strcontent)
                .clickable(true)
                .imageClick(imageClickListener)
                .into(tv_content);

    }

    /**
     * Called by the presenter only when the chapter response has error 0. A null payload still
     * creates an exam-point tab with empty HTML but returns early, so no video is requested.
     */
    public void refreshChapter(ChapterBean data) {
        CustomProgress.dissDialog();
        if (data == null) {
            examinationPointFragment = ExaminationPointFragment.newInstance(unitId, "");
            switchFragment(examinationPointFragment);
            return;
        }
        examhthml = data.getPoint();
        examinationPointFragment = ExaminationPointFragment.newInstance(unitId, examhthml);
        switchFragment(examinationPointFragment);

        // The intro feeds the manuscript panel, and the media id drives getPlayInfo, whose reply
        // comes back to initPlayInfo.
        strcontent = data.getIntro();
        mediaId = data.getMedia_id();
        initVideoPlay(mediaId);   //获取视频地址。初始化视频播放器
    }

    private void initVideoPlay(String mediaId) {
        getP().getPlayInfo(mediaId);
    }

    // 播放课程任务
    public void initPlayInfo(String videoId,String token,String userId) {
        this.videoId = videoId;
        this.token = token;
        this.userId = userId;
        // The token is stored under UserInfo/Token, where getToken in the base class reads it.
        SPUtils.put(PlayVideoActivity.this, "UserInfo", "Token", token);

        // Loads the saved playback-position record into the application object; onDestroy writes
        // it back.
        MyApplication.getInstance().setMapPos(PlayerUtils.getRecordPlayPostion(PlayVideoActivity.this));
        getM3u8File(videoId, token, userId);
    }

    public void toastSuccess(boolean flag) {
        if (flag){
            Toast.makeText(context, "发表成功!", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(context, "失败啦，请稍后尝试!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        BKVideoPlayer.releaseAllVideos();
    }

    /**
     * Saves the position record loaded in initPlayInfo, stops the local playlist server, and frees
     * the rich-text cache and the status-bar helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 退出时保存播放位置记录
        PlayerUtils.setRecordPlayPostion(PlayVideoActivity.this, MyApplication.getInstance().getMapPos());

        isPlaying = false;
        M3u8Server.finish();
        RichText.clear(context);       // 清空缓存
        if (imageClickListener != null) {
            imageClickListener = null;
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled back, the activity stays open; otherwise it
        // closes normally.
        if (BKVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Logs player events: type 0 logs the first extra object as the title, or an empty title when
     * there are no extras, and every other type logs unknow.
     */
    static class MyUserActionStandard implements BKUserActionStandard {
        @Override
        public void onEvent(int type, Object url, int screen, Object... objects) {
            switch (type) {
                case 0:
                    Log.i("TEST_USER_EVENT", "ON_CLICK_START_ICON" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                default:
                    Log.i("TEST_USER_EVENT", "unknow");
                    break;
            }
        }
    }

    /**
     * Starts the local server for this video id and then points the player at the written playlist
     * through it. A playlist path p becomes the loopback address on port 8080 followed by /p, and
     * that port must match the rewrite in m3u8Handler.
     */
    private void gotoPlay(VideoInfo videoInfo, int type) {
        M3u8Server.execute(videoInfo.videoID, this);
        String mVideoSource = Uri.parse(videoInfo.m3u8Path).toString();
        mVideoSource = String.format("http://127.0.0.1:%d/%s", 8080, mVideoSource);

        jzVideo.setUp(mVideoSource, 0, videoInfo.videoName);
        BKVideoPlayer.setJzUserAction(new MyUserActionStandard());
    }
}
