/*
 * Hosts a WebView that shows one URL passed in through the intent built by loadUrl. bindUI reads
 * the URL, title and share flag from the extras; an empty URL shows the rlNetState error panel and
 * skips all further setup. Otherwise it sets the title and listeners, configures the WebView and
 * its clients, and then loads the page. A load error swaps the WebView for rlNetState, whose retry
 * button reloads urlString. The lifecycle callbacks pause and resume the WebView and finally tear
 * it down.
 */
package com.taltavia.app.module.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.taltavia.app.Constants;
import com.taltavia.app.R;
import com.taltavia.app.databinding.ActivityAboutWebBinding;
import com.taltavia.app.view.popup.ShareSelectorWindow;
import com.taltavia.mvp.base.BaseActivity;
import com.taltavia.mvp.mvp.IPresent;
import com.jaeger.library.StatusBarUtil;

public class AboutWebViewActivity extends BaseActivity<ActivityAboutWebBinding, IPresent> {

    /**
     * The page to show, read from the intent in bindUI and reused by the retry button; it is set
     * to "" when the extra is missing or empty.
     */
    private String urlString;

    private String titleString = "";

    /**
     * Set from the "needShared" extra; when true, the title bar's right image becomes the share
     * icon.
     */
    private boolean isShared = false;

    /**
     * Passes the URL, title and share flag as extras; the literal "needShared" key must match the
     * one read in bindUI. No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
     */
    public static void loadUrl(Context context, String url, String title,boolean needShared) {
        Intent intent = new Intent(context, AboutWebViewActivity.class);
        intent.putExtra(Constants.URL_STRING, url);
        intent.putExtra(Constants.TITLE_STRING, title);
        intent.putExtra("needShared", needShared);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_web;
    }

    @Override
    public int initFrameID() {
        return 0;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        // Retry reverses the error state: it shows the WebView again, hides rlNetState and reloads
        // the current urlString.
        binding.btnLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.aboutWebview.setVisibility(View.VISIBLE);
                binding.rlNetState.setVisibility(View.GONE);
                binding.aboutWebview.loadUrl(urlString);
            }
        });
        if (getIntent().hasExtra(Constants.URL_STRING)) {
            urlString = getIntent().getStringExtra(Constants.URL_STRING);
        }
        // Without a usable URL, the title, listeners and WebView setup are all skipped, leaving
        // only the error panel and its retry button; a null urlString is normalised to "".
        if (TextUtils.isEmpty(urlString)) {
            urlString = "";
            binding.aboutWebview.setVisibility(View.GONE);
            binding.rlNetState.setVisibility(View.VISIBLE);
            return;
        }
        if (getIntent().hasExtra(Constants.TITLE_STRING)) {
            titleString = getIntent().getStringExtra(Constants.TITLE_STRING);
        }
        if (getIntent().hasExtra("needShared")) {
            isShared = getIntent().getBooleanExtra("needShared",false);
        }
        // loadUrl comes last so the error and redirect handling from initWebview are already
        // installed when the first request starts.
        initTitleAndStatusBar(titleString,isShared);
        initListener();
        initWebview(binding.aboutWebview, binding.rlNetState);
        binding.aboutWebview.loadUrl(urlString);
    }

    private void initListener() {
        binding.titleBar.imgLeft.setOnClickListener(view -> {
            removeFragment();
        });

        // Darkens the status bar to match the popup and builds a new ShareSelectorWindow on each
        // click; the dismiss listener restores the orange colour.
        binding.titleBar.imgRight.setOnClickListener((View view) -> {
            StatusBarUtil.setColor(context, getResources().getColor(R.color.color_4c4c4c), 0);
            shareWindow = new ShareSelectorWindow(context);
            shareWindow.setSelectorItemListener(new ShareSelectorWindow.OnSelectorItemListener() {
                @Override
                public void onType(String type) {
                    // Each known type only shows a Toast; any other type string matches no case
                    // and does nothing.
                    switch (type) {
                        case "weibo":
                            Toast.makeText(context,"微博",Toast.LENGTH_SHORT).show();
                            break;
                        case "wechat":
                            Toast.makeText(context,"微信",Toast.LENGTH_SHORT).show();
                            break;
                        case "wechatCircle":
                            Toast.makeText(context,"朋友圈",Toast.LENGTH_SHORT).show();
                            break;
                        case "qq":
                            Toast.makeText(context,"QQ",Toast.LENGTH_SHORT).show();
                            break;
                        case "cancel":

                            break;
                    }
                }
            });
            shareWindow.setOnDismissListener(()-> StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0));
            shareWindow.showAtLocation(binding.main, Gravity.CENTER, 0, 0);
        });
    }

    private ShareSelectorWindow shareWindow;

    private void initTitleAndStatusBar(String titleStr,boolean isShared) {
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        binding.titleBar.title.setText(titleStr);
        // Only swaps the icon; the click listener on imgRight is attached in initListener whether
        // or not sharing is on.
        if (isShared){
            binding.titleBar.imgRight.setImageResource(R.drawable.share);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pauseTimers and resumeTimers act on every WebView in the process, not just this one, so
        // they are paired across onPause and onResume.
        if (binding.aboutWebview != null) {
            binding.aboutWebview.onResume();
            binding.aboutWebview.resumeTimers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.aboutWebview != null) {
            binding.aboutWebview.pauseTimers();
            binding.aboutWebview.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down the WebView before super.onDestroy, while the binding still refers to it.
        destroyWebView(binding.aboutWebview);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first and finishes only when no page is left;
        // the key is consumed (true) in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.aboutWebview != null) {
                if (binding.aboutWebview.canGoBack()) {
                    binding.aboutWebview.goBack();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initWebview(WebView aboutWebview, RelativeLayout rlNetState) {
        WebSettings webSettings = aboutWebview.getSettings();
        // Enables JavaScript; wide viewport plus overview mode scale the page to fit the screen
        // width, and zoom is allowed.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        aboutWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });
        aboutWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the page is replaced with an empty load, the WebView is hidden
                // and the error panel is shown until retry is pressed.
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.loadUrl("");
                aboutWebview.setVisibility(View.GONE);
                rlNetState.setVisibility(View.VISIBLE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: "tel:123" fails both prefix checks, so an ACTION_VIEW intent is
                // resolved and, if a handler exists, started. Without a handler, or on
                // ActivityNotFoundException, it is silently dropped. Either way true keeps the
                // WebView from loading it.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // Non-web schemes are handed to an external app if one can handle them
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (getPackageManager().resolveActivity(intent, 0) == null) {
                            return true;
                        }
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {

                    }
                    return true;
                }
                view.loadUrl(url);
                return false;
            }
        });
    }

    /**
     * Detaches the view from its parent before stopping, disabling JavaScript, clearing history
     * and child views, and then calling destroy. Any Throwable from destroy is swallowed, so
     * onDestroy still reaches super.
     */
    public void destroyWebView(WebView webView) {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();

            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
        }
    }
}
