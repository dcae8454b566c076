/*
 * Hosts the app's three bottom-tab screens (home, learn, personal) in one container and switches
 * among them by hiding and showing fragment instances rather than replacing them, while
 * choseBottomTab sets the matching highlight. On every start it asks MainPresenter for a version
 * check, and the presenter calls back updateVersionResult, which may show a non-cancelable update
 * dialog that asks for storage permission before starting the download service. The activity is
 * registered on the application's EventBus in bindUI and unregistered in onDestroy, so a
 * main-thread Message with a known code can switch to the learn tab. The "first_start" preference
 * decides both which tab a new intent opens and whether the learn tab first launches
 * EmptyActivity.
 */
package com.taltavia.app.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.fragment.HomePageFragment;
import com.taltavia.app.databinding.ActivityMainBinding;
import com.taltavia.app.module.learn.LearnFragment;
import com.taltavia.app.module.personal.PersonFragment;
import com.taltavia.app.module.upgrade.UpdateAppService;
import com.taltavia.app.module.upgrade.UpdateDialog;
import com.taltavia.app.module.upgrade.UpdateVersionDataBean;
import com.taltavia.app.module.videoplayer.EmptyActivity;
import com.taltavia.mvp.base.BaseActivity;
import com.taltavia.mvp.cache.SharedPref;
import com.taltavia.mvp.util.AppManager;
import com.taltavia.mvp.util.AppUtils;
import com.taltavia.mvp.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> {
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast because now minus 0 is far above 1500.
     */
    private long mPressedTime = 0;

    /**
     * 沉浸式
     */
    private ImmersionBar mImmersionBar;

    /**
     * Kept so updateVersionResult can skip building a second dialog while one is still showing.
     */
    private UpdateDialog updateDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android rejects window features requested after content is added, so this comes before
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);


    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        // Released again in onDestroy.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();

        // Creates the three fragments before the click listeners below use them, and shows home as
        // the starting tab.
        initSelectedView();
        //设置首页工具栏的点击，点击的时候设置 点击的状态
        binding.layoutHome.setOnClickListener(view -> {
            choseBottomTab(1);
            switchFragment(homePageFragment);
        });
        //设置学习工具栏的点击，点击的时候设置 点击的状态
        binding.layoutStudy.setOnClickListener(view -> {
            // While "first_start" is still true, EmptyActivity opens on top, and the tab switch
            // below still runs.
            checkFirstComing();
            choseBottomTab(2);
            switchFragment(learnFragment);
        });
        //设置个人工具栏的点击，点击的时候设置 点击的状态
        binding.layoutMy.setOnClickListener(view -> {
            choseBottomTab(3);
            switchFragment(personFragment);

        });


        //直接通过MyApplication获取到EventBus对象并注册
        MyApplication.getEventBus().register(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the check repeats on every
        // return; the showing-dialog guard in updateVersionResult keeps dialogs from stacking.
        String appName = AppUtils.getAppName(context);
        String version = AppUtils.getVersionName(context);
        getP().updateVersion(appName, "android", version);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Drops the home and learn fragments and makes fresh ones, so a new intent reloads those
        // two tabs while the personal fragment keeps its state.
        getSupportFragmentManager().beginTransaction().remove(homePageFragment).remove(learnFragment).commitAllowingStateLoss();
        homePageFragment = HomePageFragment.newInstance();
        learnFragment = LearnFragment.newInstance();

        /* 让程序打开时，直接进入教材页面*/
        boolean firstStart = SharedPref.getInstance(context)
                .getBoolean("first_start", true);
        // An unset preference reads as true, so home is shown until "first_start" is stored as
        // false, and learn after that.
        if (firstStart) {
            switchFragment(homePageFragment);
            choseBottomTab(1);
        } else {
            switchFragment(learnFragment);
            choseBottomTab(2);
        }
    }

    private void checkFirstComing() {
        // Reads the same flag as onNewIntent but never writes it.
        boolean firstLogin = SharedPref.getInstance(context).getBoolean("first_start", true);
        if (firstLogin) {

                Intent intent = new Intent(context, EmptyActivity.class);

                context.startActivity(intent);


        }
    }

    private void initSelectedView() {


        homePageFragment = HomePageFragment.newInstance();
        learnFragment = LearnFragment.newInstance();
        personFragment = PersonFragment.newInstance();



        switchFragment(homePageFragment);
        choseBottomTab(1);
    }


    /**
     * All three text/icon pairs are cleared first so only one tab stays selected: 1 is home, 2
     * learn, 3 personal, and any other value leaves none selected.
     */
    private void choseBottomTab(int position) {
        binding.tvHome.setSelected(false);
        binding.tvStudy.setSelected(false);
        binding.tvMy.setSelected(false);

        binding.imgHome.setSelected(false);
        binding.imgStudy.setSelected(false);
        binding.imgMy.setSelected(false);

        if (position == 1) {
            binding.tvHome.setSelected(true);

            binding.imgHome.setSelected(true);
        } else if (position == 2) {
            binding.tvStudy.setSelected(true);

            binding.imgStudy.setSelected(true);
        } else if (position == 3) {
            binding.tvMy.setSelected(true);

            binding.imgMy.setSelected(true);
        }
    }

    private HomePageFragment homePageFragment;

    private PersonFragment personFragment;

    private LearnFragment learnFragment;

    /**
     * The fragment now visible in the container; it is null until the first switchFragment call.
     */
    private Fragment mFragment = null;

    /**
     * 切换fragment
     *
     * @param fragment Fragment
     */
    private void switchFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // Each branch commits with commitAllowingStateLoss, so a switch from onNewIntent or an
        // EventBus message still runs after state is saved, but the change is then missing from
        // the saved state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //第一次使用switchFragment()时,先把fragment值给mFragment
        if (mFragment == null) {
            // On the first call mFragment and fragment become equal, so flow reaches the last
            // branch: for example initSelectedView passes home, mFragment becomes home, and home
            // is added to the container.
            mFragment = fragment;
        }
        //判断需要显示的fragment是否与当前的不同
        if (mFragment != fragment) {
            //再次判断fragment有没有被添加
            if (fragment.isAdded()) {
                // An already-added fragment is only shown, keeping its view and state; the
                // previous one is hidden, not removed.
                transaction
                        .hide(mFragment)
                        .show(fragment)
                        .commitAllowingStateLoss();
            } else {
                // The first visit to this fragment adds it to R.id.framewb next to the hidden one.
                transaction
                        .hide(mFragment)
                        .add(R.id.framewb, fragment)
                        .commitAllowingStateLoss();
            }
            // Recorded so the next switch knows which fragment to hide.
            mFragment = fragment;
        } else if (!fragment.isAdded()) {
            transaction
                    .add(R.id.framewb, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public int initFrameID() {
        // The same container id that switchFragment adds fragments to.
        return R.id.framewb;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter newP() {
        return new MainPresenter();
    }


    /**
     * 按下两次返回键退出应用的功能实现
     */
    @Override
    public void onBackPressed() {
        onExit();
    }

    private void onExit() {

        // Example: mPressedTime 0, press at 10000 gives a gap over 1500, so the toast shows and
        // 10000 is stored; a press at 11000 (gap 1000) exits, while one at 12000 shows the toast
        // again and restarts the window.
        long nowTime = System.currentTimeMillis();

        if ((nowTime - mPressedTime) > 1500) {
            Toast.makeText(this, "再按一次返回键关闭程序", Toast.LENGTH_SHORT).show();
            mPressedTime = nowTime;
        } else {
            MyApplication.getInstance().finishAPP();
            AppManager.getAppManager().AppExit(this);
        }
    }


    /**
     * 通过EventBus消息监听处理逻辑
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Message msg) {
        // Only code 65537 is handled, switching to the learn tab; other codes are ignored, and
        // MAIN delivery lets it change fragments and views directly.
        switch (msg.what) {
            case 65537:
                switchFragment(learnFragment);
                choseBottomTab(2);
                break;
            default:
                break;
        }

    }

    /**
     * 界面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        //销毁时注销 EventBus
        if (MyApplication.getEventBus() != null) {
            MyApplication.getEventBus().unregister(this);
        }

    }

    /**
     * 更新结果
     *
     * @param updateBean
     */
    public void updateVersionResult(UpdateVersionDataBean updateBean) {
        // Without data there is nothing to compare, so no dialog appears.
        if (updateBean == null) {
            return;
        }

        int versionCode = AppUtils.getVersionCode(context);
        final String versionName = AppUtils.getVersionName(context);
        // An update is offered when the server version string differs in any way from the
        // installed version name, and only if no update dialog is already visible.
        if (versionName.equals(updateBean.getVersion()) || (updateDialog != null && updateDialog.isShowing())) {
            return;
        }

        // Back and outside touches cannot close it; in the code shown, it is dismissed only after
        // permission is granted in the click handler.
        updateDialog = new UpdateDialog.Builder(this)
                .setTheme(R.style.DialogTheme)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setUpdateVersionDataBean(updateBean)
                .setUpdateClickListener(new UpdateDialog.OnUpdateClickListener() {
                    @Override
                    public void onClick(final UpdateDialog dialog, final UpdateVersionDataBean updateVersionDataBean) {
                        // Each tap asks again; requestEach emits a Permission result, observed on
                        // the main thread so the dialog and service can be handled there.
                        RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(@NonNull Permission permission) throws Exception {
                                // Granted: the dialog closes and UpdateAppService gets the
                                // download URL and version under the "updateUrl" and "versionNum"
                                // extras.
                                if (permission.granted) {//同意权限
                                    dialog.dismiss();
                                    //开启更新服务
                                    Intent intent = new Intent(MainActivity.this, UpdateAppService.class);
                                    intent.putExtra("updateUrl", updateVersionDataBean.getUrl());
                                    intent.putExtra("versionNum", updateVersionDataBean.getVersion());
                                    startService(intent);
                                } else if (permission.shouldShowRequestPermissionRationale) {//拒绝权限，没有选中"不再提醒"
                                    ToastUtils.showToastShort(MainActivity.this, getString(R.string.no_permission_to_work));
                                } else {//拒绝权限，选中"不再提醒"
                                    ToastUtils.showToastShort(MainActivity.this, getString(R.string.no_permission_to_work));
                                }
                            }
                        });
                    }
                })
                .build();
        updateDialog.show();
    }
}
