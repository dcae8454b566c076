/*
 * Shows the about screen. bindUI sets the orange status bar and the title, and wires the back
 * button and the privacy-policy button. initData asks the AboutPresenter from newP to load version
 * information. updateVersion is the entry point that puts a version string into tvVersion.
 */
package com.taltavia.app.module.setting;

import android.os.Bundle;
import android.view.View;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.databinding.FragmentAboutBinding;
import com.taltavia.mvp.base.BaseFragment;
import com.jaeger.library.StatusBarUtil;

public class AboutFragment extends BaseFragment<FragmentAboutBinding, AboutPresenter> {

    /**
     * Gives the fragment an empty arguments Bundle, so getArguments() returns that Bundle rather
     * than null.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        initTitleAndStatusBar();
        initListener();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getP().initVersion();
    }

    private void initListener() {
        binding.titleBar.imgLeft.setOnClickListener(view -> {
            removeFragment();
        });
        binding.btnPrivate.setOnClickListener(view -> {
            // Opens the policy page at BASE_URL plus a fixed path in AboutWebViewActivity, reusing
            // this screen's title string; the final false turns sharing off, so no share icon is
            // set there.
            AboutWebViewActivity.loadUrl(context, MyApplication.BASE_URL + "h5/helps/help/policy", getResources().getString(R.string.settting_notice5),false);
        });
    }

    private void initTitleAndStatusBar() {
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        binding.titleBar.title.setText(getResources().getString(R.string.settting_notice5));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public AboutPresenter newP() {
        return new AboutPresenter();
    }

    public void updateVersion(String version) {
        binding.tvVersion.setText(version);
    }
}
