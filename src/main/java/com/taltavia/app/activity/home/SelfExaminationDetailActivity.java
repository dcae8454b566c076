/*
 * Detail page for a post: a WebView shows the post URL, and below it a one-page CustomViewPager
 * holds the comment list from ContentsFragment for the same post id. initView reads the title, URL
 * and post id extras, builds the pager hidden, and calls loadData to configure the WebView and
 * start loading. MyWebViewClient reveals the pager when the page finishes or an SSL error occurs.
 * Bottom actions open sharing, CommentActivity, the sign-up help page and the report screen, and
 * back first walks the WebView history. The lifecycle methods pause, resume and finally tear down
 * the WebView.
 */
package com.taltavia.app.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.taltavia.app.Constants;
import com.taltavia.app.R;
import com.taltavia.app.activity.examenter.WebViewActivity;
import com.taltavia.app.activity.fragment.ContentsFragment;
import com.taltavia.app.adapter.TabFragmentPagerAdapter;
import com.taltavia.app.base.BaseFragmentActivity;
import com.taltavia.app.config.ConfigH5;
import com.taltavia.app.utils.ShareUtils;
import com.taltavia.app.view.CustomViewPager;
import com.taltavia.app.view.dialog.HomeShareDialog;
import com.taltavia.app.view.listener.OnBottomListListener;
import com.taltavia.app.view.listener.OnBottomShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：自查报名详情Activity
 */
public class SelfExaminationDetailActivity extends BaseFragmentActivity implements OnBottomListListener {

    @BindView(R.id.self_examination_webview)
    WebView webView;
    @BindView(R.id.self_examination_detail_viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.self_examination_detail_scrollview)
    NestedScrollView scrollView;
    private WebChromeClient webChromeClient;
    /**
     * Pages for the pager; it only ever holds the comments fragment.
     */
    private List<Fragment> list;
    private String h5Url;
    private String h5Title;
    /**
     * Overwritten in initView by the 'post_id' extra.
     */
    private String postId = "";
    private ContentsFragment contentsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_examination_detail;
    }

    @Override
    protected void initView() {
        h5Title = getIntent().getStringExtra("h5_title");
        h5Url = getIntent().getStringExtra("h5_url");
        postId = getIntent().getStringExtra("post_id");
        setTitle(getCenterTextView(), h5Title);

        list = new ArrayList<>();
        // The fragment gets the same post id and COMMENT_TYPE_POST that toComment sends, so
        // comments published from CommentActivity belong to the list shown here.
        contentsFragment = ContentsFragment.newInstance(postId, Constants.COMMENT_TYPE_POST, null);
        list.add(contentsFragment);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);

        // The pager stays gone until MyWebViewClient sees the page finish or an SSL error, so
        // comments do not show under an unloaded page.
        viewPager.setVisibility(View.GONE); // 先隐藏

        loadData(h5Url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Refresh goes only to the comments fragment; the web page is not reloaded by it.
     */
    @Override
    public void onRefreshData() {
        // 刷新数据
        if (contentsFragment != null) {
            contentsFragment.refreshData();
        }
    }

    @JavascriptInterface
    private void loadData(String url) {

        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);// 设置webview支持javascript解析
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new MyWebViewClient()); // 加载在本页面

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);

        // From API 21 on, mixed content is blocked, so http resources inside an https page are not
        // loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // A cached copy is used whenever one exists, even a stale one, and the network only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);//支持手势放大
        webSettings.setBuiltInZoomControls(true);//显示放大缩小
    }

    @Override
    public void clickRight(View v) {

    }

    @Override
    public void OnBottomListListener(int position) {
        if (position == 0) {
            // 举报
            Intent intent = new Intent(SelfExaminationDetailActivity.this, OffenseActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages visited inside the WebView first and leaves the activity only
        // from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }

        super.onBackPressed();
    }

    /**
     * Keeps link navigation inside this WebView and shows the comment pager once loading ends.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                view.loadUrl(url);
                return true;
            } catch (Exception e) {
                // 出现异常
                Log.i("webview", "该链接无效");
                return true;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            if (viewPager != null) {
                viewPager.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            if (viewPager != null) {
                viewPager.setVisibility(View.VISIBLE);
            }

            // 证书无效时不继续加载
            handler.cancel();
        }
    }

    @Override
    protected void onPause() {
        if (webChromeClient != null) {
            webChromeClient.onHideCustomView();
        }
        webView.reload();

        // WebView.onPause exists only from API 11, hence the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onPause();
        }

        super.onPause();
    }

    public void toTrans(View view) {
        // 分享
        HomeShareDialog dialog = new HomeShareDialog();
        dialog.setOnBottomShareListener(new OnBottomShareListener() {
            @Override
            public void OnBottomShareListener(int position) {
                // Position 1 shares to WEIXIN_CIRCLE and any other position to WEIXIN. The shared
                // link is the page URL, using ShareUtils' fixed title, text and image.
                SHARE_MEDIA platform = position == 1 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
                ShareUtils.shareWeb(SelfExaminationDetailActivity.this, h5Url,
                        ShareUtils.title, ShareUtils.text, ShareUtils.imageurl, R.drawable.share_icon, platform);
            }
        });
        dialog.show(this);
    }

    /**
     * Sends the same post id and comment type that the comments fragment was built with;
     * CommentActivity reads these two extras when publishing.
     */
    public void toComment(View v) {
        // 评论
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("id", postId);
        intent.putExtra("comment_type", Constants.COMMENT_TYPE_POST);
        startActivity(intent);
    }

    public void toService(View view) {
        // 报名申请服务介绍
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("h5_title", "自考报名");
        intent.putExtra("h5_type", Constants.WEBVIEW_EXAMENTER_STEP1); // step1
        intent.putExtra("h5_url", ConfigH5.HELP_APPLY);
        startActivity(intent);
    }

    /**
     * The WebView is torn down before super.onDestroy. The pager's views are then removed and the
     * field nulled, so later client callbacks see a null pager and skip it.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            destroyWebView();
        }

        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager = null;
        }
        super.onDestroy();
    }

    /**
     * Order matters here: history and cache are cleared and a blank page is loaded while the view
     * is still alive, and only then does destroy release it. Nulling the field makes onResume and
     * onDestroy skip the WebView afterward.
     */
    public void destroyWebView() {
        if (webView != null) {
            webView.clearHistory();//清空浏览记录
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            // 释放 WebView；不调 pauseTimers，它会暂停所有 webView 的全局计时器
            webView.destroy();
            webView = null;
        }
    }
}
