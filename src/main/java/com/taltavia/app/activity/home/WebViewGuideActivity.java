/*
 * Loads a study-guide page from a base address plus an optional region id, with the title taken
 * from the extras. The static start packs the extras and initView reads them back. The region name
 * goes into the right title only when a region id is present, and relative addresses get
 * MyApplication.BASE_URL in front.
 */
package com.taltavia.app.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity;

/**
 * 学习指南H5页面，按省份加载
 */
public class WebViewGuideActivity extends BaseActivity {

    public static void start(Context context, int index, String title, String baseUrl, String regionId, String regionName) {
        Intent intent = new Intent(context, WebViewGuideActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("base_url", baseUrl);
        intent.putExtra("region_id", regionId);
        intent.putExtra("region_name", regionName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_guide;
    }

    @Override
    protected void initView() {
        setRefreshable(false);
        Intent intent = getIntent();
        setTitle(getCenterTextView(), intent.getStringExtra("title"));
        String regionId = intent.getStringExtra("region_id");
        if (!TextUtils.isEmpty(regionId)) {
            setTitle(getRightTextView(), intent.getStringExtra("region_name"));
        }
        // A null region id appends nothing, so base_url is loaded on its own. For example,
        // base_url guide/ with region 11 gives guide/11, which becomes BASE_URL followed by
        // guide/11.
        String url = intent.getStringExtra("base_url") + (regionId == null ? "" : regionId);
        if (!url.startsWith("http")) {
            url = MyApplication.BASE_URL + url;
        }
        WebView webView = findViewById(R.id.guide_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
