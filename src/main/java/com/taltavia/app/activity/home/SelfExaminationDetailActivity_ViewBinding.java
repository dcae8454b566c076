/*
 * Binds the detail page's web view, pager and scroll view to the target's fields after the base
 * binding runs, and sets them back to null on unbind. Each lookup is required, so a layout missing
 * one of these ids fails at bind time, and the quoted field name appears in the error.
 */
package com.taltavia.app.activity.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseFragmentActivity_ViewBinding;
import com.taltavia.app.view.CustomViewPager;

public class SelfExaminationDetailActivity_ViewBinding<T extends SelfExaminationDetailActivity> extends BaseFragmentActivity_ViewBinding<T> {
  @UiThread
  public SelfExaminationDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.webView = Utils.findRequiredViewAsType(source, R.id.self_examination_webview, "field 'webView'", WebView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.self_examination_detail_viewpager, "field 'viewPager'", CustomViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.self_examination_detail_scrollview, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Captured first, so the fields can still be set to null after the base unbind has run.
    T target = this.target;
    super.unbind();

    target.webView = null;
    target.viewPager = null;
    target.scrollView = null;
  }
}
