/*
 * A ButterKnife view binding for WebViewActivity: after the base binding runs, it fills the web
 * view, the progress bar and the included exam-entry view from the source view, and unbind clears
 * all three fields after the base unbind.
 */
package com.taltavia.app.activity.examenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> extends BaseActivity_ViewBinding<T> {

  @UiThread
  public WebViewActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_web, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'progressBar'", ProgressBar.class);
    // findRequiredView does no type cast, since this field is a plain View; like the typed
    // lookups, it throws when the id is absent.
    target.viewExamEnter = Utils.findRequiredView(source, R.id.webview_include_examenter, "field 'viewExamEnter'");
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so the three fields are still cleared on the same activity.
    T target = this.target;

    super.unbind();

    target.webView = null;
    target.progressBar = null;
    target.viewExamEnter = null;
  }
}
