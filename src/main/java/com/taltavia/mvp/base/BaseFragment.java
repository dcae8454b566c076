/*
 * Fragment counterpart of BaseActivity. onCreateView inflates getLayoutId() with data binding
 * without attaching it to container. onViewCreated then runs bindUI and initData. The presenter is
 * created on the first getP call and detached in onDestroy. Fragment switching is delegated to the
 * host activity.
 */
package com.taltavia.mvp.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltavia.mvp.mvp.IPresent;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment<VDB extends ViewDataBinding, P extends IPresent> extends RxFragment {

    protected VDB binding;
    protected Activity context;
    private P p;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here, so context is null until the view is created.
        context = getActivity();
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindUI(view);
        initData(savedInstanceState);
    }

    /**
     * 初始化界面，子类覆写时先调用 super
     */
    public void bindUI(View rootView) {
    }

    public abstract int getLayoutId();

    public void initData(Bundle savedInstanceState) {
    }

    public P newP() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public P getP() {
        // As in BaseActivity, a null result from newP is retried on every call.
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    /**
     * 在宿主 BaseActivity 的 initFrameID() 容器里切换 Fragment
     */
    public void replace(Fragment fragment, boolean addToBackStack) {
        ((BaseActivity) context).replace(fragment, addToBackStack);
    }

    /**
     * The host must be a BaseActivity; this method and replace both cast context to it and throw
     * ClassCastException otherwise.
     */
    public void removeFragment() {
        ((BaseActivity) context).removeFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (p != null) {
            p.detachV();
        }
    }
}
