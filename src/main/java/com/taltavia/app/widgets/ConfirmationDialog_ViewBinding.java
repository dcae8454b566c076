/*
 * Connects a ConfirmationDialog to its layout. The constructor looks up each view by id inside
 * source and stores it in the dialog's fields. It also routes clicks on the left, right and sure
 * views to target.onViewClicked. unbind reverses all of this and may run only once. Every lookup
 * is required, so a layout that lacks one of these ids fails during construction with a message
 * naming the field.
 */
package com.taltavia.app.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltavia.app.R;

public class ConfirmationDialog_ViewBinding<T extends ConfirmationDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener later; the right and sure views have
   * matching fields.
   */
  private View tvLeftView;

  private View tvRightView;

  private View tvSureView;

  @UiThread
  public ConfirmationDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The plain View is fetched first and cast afterwards, because the same object also receives
    // the click listener below.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // A debouncing listener, so a burst of taps yields one onViewClicked call; all three views
    // share that callback and are told apart by the view p0 it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewDivide = Utils.findRequiredView(source, R.id.view_divide, "field 'viewDivide'");
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of touching view fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDes = null;
    target.tvLeft = null;
    target.viewDivide = null;
    target.tvRight = null;
    target.llTab = null;
    target.tvSure = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    // Cleared last, so the null check above can tell that this binding is already unbound.
    this.target = null;
  }
}
