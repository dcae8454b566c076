/*
 * Shows a web page whose title, type and address come from the h5_title, h5_type and h5_url
 * extras. Relative addresses get MyApplication.BASE_URL in front. Only the exam-entry step-one
 * type shows the bottom panel, whose next button opens the province list in exam-entry mode and
 * closes this page.
 */
package com.taltavia.app.activity.examenter;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.register.CityListActivity;
import com.taltavia.app.base.BaseActivity;

/**
 * 通用H5页面（h5_title/h5_type/h5_url），自考报名第一步带报名按钮
 */
public class WebViewActivity extends BaseActivity {

    WebView webView;
    ProgressBar progressBar;
    View viewExamEnter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_h5;
    }

    @Override
    protected void initView() {
        setRefreshable(false);
        Intent intent = getIntent();
        setTitle(getCenterTextView(), intent.getStringExtra("h5_title"));
        String url = intent.getStringExtra("h5_url");
        // A missing h5_url leaves url null and makes this call throw. Any value starting with
        // http, including https, is loaded unchanged.
        if (!url.startsWith("http")) {
            url = MyApplication.BASE_URL + url;
        }
        boolean isStep1 = Constants.WEBVIEW_EXAMENTER_STEP1.equals(intent.getStringExtra("h5_type"));
        viewExamEnter.setVisibility(isStep1 ? View.VISIBLE : View.GONE);
        // 下一步：选择报考省份
        findViewById(R.id.webview_examenter_next).setOnClickListener(v -> {
            Intent i = new Intent(this, CityListActivity.class);
            i.putExtra(Constants.CITY_TYPE, Constants.CITY_TYPE_EXAMENTER);
            startActivity(i);
            finish();
        });

        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible for every progress value below 100 and hides only at 100.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }
}
