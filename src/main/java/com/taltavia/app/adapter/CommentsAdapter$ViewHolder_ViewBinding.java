/*
 * Connects a CommentsAdapter.ViewHolder to the views of one comment row. The constructor looks up
 * five required views by ID in the source view and stores them in the holder's fields. unbind
 * clears those same fields and drops the target. Construction must come before unbind, and unbind
 * may run only once per binding.
 */
package com.taltavia.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.view.ZQImageViewRoundOval;

public class CommentsAdapter$ViewHolder_ViewBinding<T extends CommentsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing or the view is of another class; the quoted string
    // names the field in that error.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.item_layout_comments_top, "field 'layoutTop'", LinearLayout.class );
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_layout_comments_title, "field 'tvTitle'", TextView.class );
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_layout_comments_time, "field 'tvTime'", TextView.class );
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_layout_comments_msg, "field 'tvContent'", TextView.class );
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.item_layout_comments_img, "field 'imgIcon'", ZQImageViewRoundOval.class );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTop = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imgIcon = null;

    this.target = null;
  }
}
