/*
 * Wires a ConsultListAdapter.ViewHolder to its row layout. The constructor finds the top layout,
 * title and rounded image by ID and assigns them to the holder. unbind sets those three fields and
 * the target back to null. The IDs belong to the exam strategy item layout, which must contain all
 * three views.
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
import com.taltavia.app.view.XCRoundRectImageView;

public class ConsultListAdapter$ViewHolder_ViewBinding<T extends ConsultListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConsultListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.item_layout_exam_strategy_top, "field 'layoutTop'", LinearLayout.class );
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_layout_exam_strategy_title, "field 'tvTitle'", TextView.class );
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.item_layout_exam_strategy_img, "field 'imgIcon'", XCRoundRectImageView.class );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTop = null;
    target.tvTitle = null;
    target.imgIcon = null;

    this.target = null;
  }
}
