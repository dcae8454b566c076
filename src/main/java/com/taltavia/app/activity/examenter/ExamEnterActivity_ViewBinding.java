/*
 * Binds the exam activity's progress bar and WebView by id after the base binding, and nulls both
 * fields on unbind.
 */
package com.taltavia.app.activity.examenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;

public class ExamEnterActivity_ViewBinding<T extends ExamEnterActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ExamEnterActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The two ids use different prefixes ("examcenter" and "examenter"); each must match the
    // layout exactly, or the required lookup fails at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.examcenter_progressbar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.examenter_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.progressBar = null;
    // Both fields are cleared so the activity holds no WebView or progress bar after unbind.
    target.webView = null;
  }
}
