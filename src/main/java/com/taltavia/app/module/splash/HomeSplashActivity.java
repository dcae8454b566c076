/*
 * On launch, this screen chooses where to go. If a saved token exists, it waits one second and
 * opens MainActivity. Otherwise it asks for storage permission. Once that is granted, it copies a
 * splash video from assets to external storage if needed, and after one second either loops that
 * video (first launch) or moves on to the register/login screen. Three Disposable timers
 * (loggedInTimer, firstComeTimer and backTimer) are shared by the start-up flow, the back handling
 * and onDestroy, which disposes them so a pending navigation cannot fire after the activity is
 * gone. Banner results from the presenter load the first banner into the background image view.
 */
package com.taltavia.app.module.splash;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.widget.Toast;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.register.RegisterActivity;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.home.BannersInfo;
import com.taltavia.app.data.home.DepartmentsInfo;
import com.taltavia.app.data.home.PostsInfo;
import com.taltavia.app.data.home.ReturnKnowledgeInfo;
import com.taltavia.app.databinding.ActivitySplashHomeBinding;
import com.taltavia.app.service.PushIntentService;
import com.taltavia.app.service.PushService;
import com.taltavia.app.task.interfac.HomeContract;
import com.taltavia.app.task.presenter.HomePresenter;
import com.taltavia.app.utils.FileUtil;
import com.taltavia.app.utils.FileUtils;
import com.taltavia.app.utils.GlideUtil;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.widgets.video.OnTransitionListener;
import com.taltavia.mvp.base.BaseActivity;
import com.taltavia.mvp.cache.SharedPref;
import com.taltavia.mvp.log.XLog;
import com.taltavia.mvp.mvp.XPresent;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("ALL")
public class HomeSplashActivity extends BaseActivity<ActivitySplashHomeBinding,XPresent>  implements HomeContract.View {
    /**
     * Created and initialised in bindUI and released in onDestroy; the null check there covers a
     * destroy that comes before bindUI ran.
     */
    private ImmersionBar mImmersionBar;

    private HomePresenter presenter;
    /**
     * Assigned only on the token path of granted(); onBackPressed and onDestroy dispose it so
     * MainActivity is not opened after the user has left.
     */
    private Disposable loggedInTimer;

    @Override
    public int initFrameID() {
        return 0;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();

        // The push SDK is initialised on every launch, before the routing decision, so it is
        // registered whichever screen comes next.
        PushManager.getInstance().initialize(MyApplication.getInstance(), PushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), PushIntentService.class);
        // granted() returns at once, because each of its routes finishes later in an Rx callback
        // on the main thread.
        granted();
        initListener();
        // The presenter gets this activity in both arguments; the banners it delivers arrive in
        // returnGetBanners.
        presenter = new HomePresenter(this,this);
    }

    private void initListener() {
        // Playback is stopped before leaving so the looping video does not keep running while the
        // activity finishes.
        binding.btnNext.setOnClickListener(view->{
            if(binding.videoPlayer != null && binding.videoPlayer.isInPlayingState()){
                binding.videoPlayer.getGSYVideoManager().stop();
            }
            gotoLogin();
        });
    }

    /**授权检查*/
    private void granted() {

        // The default "" counts as empty, so a missing token sends the flow to the permission
        // request below.
        String strToken = SharedPreferencesUtils.getString(this, ConfigSP.SP_TOKEN, "");
        if(!TextUtils.isEmpty(strToken)){
            // With a token, the screen waits 1000 ms and then replaces itself with MainActivity;
            // the return skips the permission request and the splash video entirely.
            loggedInTimer = Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        startActivity(new Intent(HomeSplashActivity.this, MainActivity.class));
                        finish();
                    });
            return;
        }

        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission result for each requested permission, so this consumer
        // runs once for the single storage permission.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(@NonNull Permission permission) throws Exception {

                        // Granted: start the video copy and schedule the first-launch check.
                        // Denied with rationale: show a toast. Both denied cases then fall through
                        // to gotoLogin at the next check.
                        if(permission.granted){
                            checkHasSplashVideo();
                            checkFirstCome();
                        }else if(permission.shouldShowRequestPermissionRationale){
                            Toast.makeText(HomeSplashActivity.this,"请完整授权",Toast.LENGTH_SHORT).show();
                        }
                        // This is separate from the else-if above, so a permanent denial (no
                        // rationale) still reaches login, just without the toast.
                        if(!permission.granted){
                            gotoLogin();
                        }
                    }
                });
    }


    /** 判断是否包含视频文件 */
    private void checkHasSplashVideo() {

        // The directory alone is taken as proof that the video was copied earlier; the copy is
        // skipped without checking the mp4 inside it.
        File file = new File("/sdcard/splash_video");
        if(file.exists() && file.isDirectory()){
            return;
        }
        // Copies the asset folder "video" to "splash_video" on external storage. On failure the
        // partial directory is deleted, so the existence check above fails again and the copy is
        // retried on the next launch.
        FileUtils.getInstance(this)
                .copyAssetsToSD("video", "splash_video")
                .setFileOperateCallback(new FileUtils.FileOperateCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailed(String error) {
                        FileUtil.deleteDir(file.getPath());
                    }
                });
    }
    /**启动后判断是否第一次打开*/
    private void checkFirstCome() {

        // After 1000 ms the background icon is hidden. "first_coming" defaults to true, so a fresh
        // install plays the video; gotoLogin writes false, so later launches go straight to login.
        firstComeTimer = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    binding.bgIcon.setVisibility(View.INVISIBLE);
                    boolean firstComing = SharedPref.getInstance(this).getBoolean("first_coming", true);
                    if(firstComing){
                        // Read here, before playVideo, because both initTransition and
                        // onBackPressed branch on it.
                        isTransition = getIntent().getBooleanExtra("TRANSITION", false);
                        playVideo();
                    }else{
                        binding.btnNext.setVisibility(View.GONE);
                        gotoLogin();
                    }
                }, XLog::error);
    }

    private void gotoLogin() {

        // Clearing the flag here means every exit to login (skip button, permission denial or
        // back) suppresses the video on later launches.
        SharedPref.getInstance(this).putBoolean("first_coming", false);
        RegisterActivity.start(this, RegisterActivity.INTENT_TYPE_LOGIN);
        finish();
    }

    private void playVideo() {

        // Points at the file inside the directory that checkHasSplashVideo copies to.
        String url = "/sdcard/splash_video/firstcoming.mp4";
        binding.videoPlayer.setUp(url,true,"");
        binding.videoPlayer.setLooping(true);
        // The skip button appears only on the video path; the non-first-launch path hides it
        // instead.
        binding.btnNext.setVisibility(View.VISIBLE);
        initTransition();
    }

    /**====================================== 视频播放 ===========================================*/
    /**视频*/
    OrientationUtils orientationUtils;
    @TargetApi(19)
    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Releases the player, the orientation listener and the status-bar helper, then disposes
        // all three timers. Nulling the timers lets the checks in onBackPressed skip them.
        if(binding.videoPlayer != null){
            binding.videoPlayer.release();
        }
        if(orientationUtils != null){
            orientationUtils.releaseListener();
        }

        if(mImmersionBar != null){
            mImmersionBar.destroy();
        }
        if(firstComeTimer != null){
            firstComeTimer.dispose();
        }
        firstComeTimer = null;
        if(backTimer != null){
            backTimer.dispose();
        }
        backTimer = null;
        if (loggedInTimer != null){
            loggedInTimer.dispose();
        }
        loggedInTimer = null;
    }
    @Override
    public void onBackPressed() {

        // Callbacks are cleared and all videos are released before leaving, so no player events
        // arrive during the exit.
        if(binding.videoPlayer != null){
            binding.videoPlayer.setVideoAllCallBack(null);
        }
        GSYVideoManager.releaseAllVideos();
        // With a shared-element entry on API 21+, the default back runs the reverse transition.
        // Otherwise pending timers are cancelled so they cannot navigate as well, and after 500 ms
        // the screen goes to login with a fade.
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            super.onBackPressed();
        } else {
            if(firstComeTimer != null){
                firstComeTimer.dispose();
            }
            if(backTimer != null){
                backTimer.dispose();
            }
            if (loggedInTimer != null){
                loggedInTimer.dispose();
            }
            backTimer = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        gotoLogin();
                        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                    }, XLog::error);
        }
    }
    /**判断是否是过度动画*/
    private boolean isTransition;
    private Transition transition;
    private Disposable backTimer;


    private Disposable firstComeTimer;
    /**
     * On API 21+ with a transition, the enter transition is postponed while the player is given
     * the shared-element name "TRANSITION". Playback then starts from the transition-end listener
     * instead of immediately.
     */
    private void initTransition() {
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            postponeEnterTransition();
            ViewCompat.setTransitionName(binding.videoPlayer, "TRANSITION");
            addTransitionListener();
            startPostponedEnterTransition();
        } else {
            binding.videoPlayer.startPlayLogic();
        }
    }
    /**过渡动画监听*/
    @TargetApi(21)
    private boolean addTransitionListener() {
        // Returns false when the window has no shared-element enter transition; in that case no
        // listener is added.
        transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    binding.videoPlayer.startPlayLogic();
                    // The listener removes itself, so playback is started once, even if the
                    // transition object is reused.
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_home;
    }

    @Override
    public void returnGetBanners(List<BannersInfo> bannersInfoList) {

        // Null, finishing-context and empty-list guards come before Glide, which then loads only
        // the first banner's URL into the background view.
        if(bannersInfoList == null){
            return;
        }
        if (context == null || context.isFinishing()){
            return;
        }
        if (bannersInfoList.isEmpty()){
            return;
        }

        Glide.with(context)
                .load(bannersInfoList.get(0).getUrl())
                .apply(new GlideUtil().getOptions(context))
                .into(binding.bgIcon);
    }

    /**
     * The other contract callbacks are left empty; this screen uses only the banner result.
     */
    @Override
    public void returnGetPosts(List<PostsInfo> postsInfoList) {

    }

    @Override
    public void returnGetDepartments(List<DepartmentsInfo> departmentsInfoList) {

    }

    @Override
    public void returnGetCourseNormal(String type, CourseCategoryInfo courseCategoryInfo) {

    }

    @Override
    public void returnExamTime() {

    }

    @Override
    public void returnKnowledgeBible(ReturnKnowledgeInfo returnKnowledgeInfo) {

    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {

    }
}
