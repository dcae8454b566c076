/*
 * Adds load-more wiring and back handling to the page base. onCreate hooks pull-up loading to
 * onLoadMoreData, and the back key calls onBack, which subclasses can override to change what back
 * does. onDestroy removes the page from AppManager.
 */
package com.taltavia.app.base;

import android.os.Bundle;

import com.taltavia.mvp.util.AppManager;

/**
 * 带标题栏（左/中/右）和下拉刷新、上拉加载的页面基类：BaseFragmentActivity 加上拉加载、返回键动作
 */
public abstract class BaseActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, which must already have created mSmartRefreshLayout, or
        // this line throws.
        mSmartRefreshLayout.setOnLoadmoreListener(refreshlayout -> onLoadMoreData());
    }

    /**
     * 除去左侧按钮的返回图标
     */
    public void hidenLeftImg() {
        getLeftTextView().setBackground(null);
    }

    /**
     * 返回键的动作，默认关闭页面
     */
    public void onBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * 设置是否支持上拉加载
     */
    public void setLoadMoreable(boolean flag) {
        mSmartRefreshLayout.setEnableLoadmore(flag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
