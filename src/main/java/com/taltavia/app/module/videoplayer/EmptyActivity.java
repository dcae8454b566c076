/*
 * Plays a video bundled in the app full-screen, then opens MainActivity, either when playback
 * completes or when the skip button is tapped, and finishes itself. Setup happens in bindUI, which
 * starts the player before attaching the completion listener. The activity lifecycle then resumes
 * the player in onResume and releases it in onDestroy. The back button does nothing here, so the
 * video can only be left by finishing it or by skipping.
 */
package com.taltavia.app.module.videoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.bkvd.videocontroller.EmptyController;
import cn.bkvd.videoplayer.listener.VideoListener;
import cn.bkvd.videoplayer.player.PlayerConfig;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.databinding.ActivityEmptyBinding;
import com.taltavia.mvp.base.BaseActivity;
import com.taltavia.mvp.cache.SharedPref;
import com.taltavia.mvp.mvp.XPresent;

public class EmptyActivity extends BaseActivity<ActivityEmptyBinding,XPresent> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    public int initFrameID() {
        return 0;
    }

    /**
     * The window flags and the no-title feature are set before super.onCreate, since
     * requestWindowFeature must come before any content view is set.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        //设置该Activity 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        initPlay();
        initListener();
    }


    /**
     * Calling finish after startActivity removes this screen from the back stack, so going back
     * from MainActivity does not replay the video.
     */
    private void initListener() {
        binding.btnSkip.setOnClickListener(v -> {
            Intent intent=new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        });

    }

    /**
     * Builds the player config, points it at the raw video resource, and starts playback.
     */
    private void initPlay(){

        // "first_start" is written false as soon as playback is set up. It therefore stays false
        // even if the user skips or the app is closed mid-video.
        SharedPref.getInstance(MyApplication.app).putBoolean("first_start",false);


        EmptyController controller = new EmptyController(this);

        PlayerConfig config=new PlayerConfig.Builder()
                .autoRotate()
                .build();
        binding.player.setPlayerConfig(config);
        // The android.resource scheme with the package name and raw id lets the player read the
        // video straight from the APK.
        String url="android.resource://" + getPackageName() + "/" + R.raw.guide3;


        binding.player.setUrl(url);
        binding.player.setVideoController(controller);
        binding.player.start();


        // The listener is attached after start(). Only onComplete acts; the other callbacks leave
        // playback unchanged.
        binding.player.setVideoListener(new VideoListener() {
            @Override
            public void onVideoStarted() {

            }

            @Override
            public void onVideoPaused() {

            }

            @Override
            public void onComplete() {
                // Same navigation as the skip button: open MainActivity and drop this screen.
                Intent intent=new Intent(context, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onPrepared() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onInfo(int what, int extra) {

            }
        });
    }



    @Override protected void onResume() {
        super.onResume();

        // This also runs on the first resume, after bindUI has already started the player.
        if (binding.player != null) {
            binding.player.resume();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // Releasing in onDestroy frees the player whether the screen was left by skipping or by
        // completion.
        if (binding.player != null) {
            binding.player.release();
        }
    }

    // Back is ignored while the intro video plays
    @Override public void onBackPressed() {
    }

}
