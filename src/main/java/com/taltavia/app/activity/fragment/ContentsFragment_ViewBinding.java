/*
 * A ButterKnife binder that implements Unbinder directly. The constructor stores the fragment,
 * fills its five view fields from the source view, and routes clicks on the comment button to
 * target.onClick. The button is kept in view2131296601 so unbind can detach its listener. unbind
 * clears every field and listener and finally nulls target, which marks the binding as released.
 */
package com.taltavia.app.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.taltavia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContentsFragment_ViewBinding<T extends ContentsFragment> implements Unbinder {
  /**
   * Set to null by unbind; unbind checks for that null to detect a binding that was already
   * cleared.
   */
  protected T target;

  /**
   * Holds the clicked button only so unbind can remove its listener.
   */
  private View view2131296601;

  @UiThread
  public ContentsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.comments_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.include_freecourse_detail_comment_recycleview, "field 'recyclerViewComment'", XRecyclerView.class);
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.include_freecourse_detail_comments_tip, "field 'layoutTip'", LinearLayout.class);
    target.layoutCount = Utils.findRequiredViewAsType(source, R.id.include_freecourse_detail_comment_num, "field 'layoutCount'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.self_examination_detail_count, "field 'tvCount'", TextView.class);
    // The quoted text names the bound method in the exception thrown when the id is missing.
    View view = Utils.findRequiredView(source, R.id.free_course_detail_comments, "method 'onClick'");
    view2131296601 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click is
    // still being dispatched, so a quick double tap does not open CommentActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.recyclerViewComment = null;
    target.layoutTip = null;
    target.layoutCount = null;
    target.tvCount = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;

    // This is nulled last, so the guard above only trips after a full, completed unbind.
    this.target = null;
  }
}
