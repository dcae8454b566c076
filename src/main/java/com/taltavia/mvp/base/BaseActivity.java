/*
 * Base activity for screens with data binding and an optional presenter. onCreate registers the
 * activity with AppManager, inflates getLayoutId(), then calls bindUI and initData in that order.
 * onDestroy detaches the presenter and unregisters the activity. Fragments are swapped in the
 * initFrameID container, and the back key goes through removeFragment.
 */
package com.taltavia.mvp.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.taltavia.mvp.mvp.IPresent;
import com.taltavia.mvp.util.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity<VDB extends ViewDataBinding, P extends IPresent> extends RxAppCompatActivity {

    protected VDB binding;
    protected Activity context;
    private P p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.getAppManager().addActivity(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // 布局不在 DataBinderMapperImpl 里时（如 activity_setting_head）binding 为 null
        bindUI(binding == null ? null : binding.getRoot());
        initData(savedInstanceState);
    }

    /**
     * 初始化界面，子类覆写时先调用 super
     */
    public void bindUI(View rootView) {
    }

    public abstract int getLayoutId();

    /**
     * replace()/removeFragment() 所用的 Fragment 容器 id
     */
    public abstract int initFrameID();

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 没有 Presenter 的页面不覆写
     */
    public P newP() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public P getP() {
        // If newP returns null, p stays null, so every later getP calls newP again and returns
        // null.
        if (p == null) {
            p = newP();
            if (p != null) {
                // Attached once, when first created; P bounds the raw IPresent type, which is why
                // the unchecked warning is suppressed.
                p.attachV(this);
            }
        }
        return p;
    }

    public void replace(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(initFrameID(), fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // commitAllowingStateLoss does not throw after the state has been saved, but such a change
        // can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 退回上一个 Fragment；只剩一个时关闭页面
     */
    public void removeFragment() {
        // Counts only transactions added with addToBackStack. After replace(a, true) and
        // replace(b, true), back pops b; the next back finds one entry and closes the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        removeFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (p != null) {
            p.detachV();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
