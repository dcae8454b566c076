/*
 * Generated ButterKnife binding that looks up each view of a FreeCourseListAdapter row by id in
 * the given source view and stores it in the holder's fields, then nulls those fields again when
 * unbind is called.
 */
package com.taltavia.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.view.XCRoundRectImageView;

public class FreeCourseListAdapter$ViewHolder_ViewBinding<T extends FreeCourseListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FreeCourseListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class; the quoted
    // field name is used only in the error raised when the view is missing.
    target.layoutShadow = Utils.findRequiredViewAsType(source, R.id.item_layout_freecourse_shadow, "field 'layoutShadow'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.item_layout_freecourse_list_top, "field 'layoutTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_layout_freecourse_list_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_layout_freecourse_list_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_layout_freecourse_list_num, "field 'tvNum'", TextView.class);
    target.btnFree = Utils.findRequiredViewAsType(source, R.id.item_layout_freecourse_list_free, "field 'btnFree'", Button.class);
    target.btnStudy = Utils.findRequiredViewAsType(source, R.id.item_layout_freecourse_list_start, "field 'btnStudy'", Button.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.item_layout_freecourse_list_img, "field 'imgIcon'", XCRoundRectImageView.class);
    // Plain findRequiredView with no cast, because the line field is declared as a bare View.
    target.line = Utils.findRequiredView(source, R.id.item_layout_freecourse_list_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutShadow = null;
    target.layoutTop = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvNum = null;
    target.btnFree = null;
    target.btnStudy = null;
    target.imgIcon = null;
    target.line = null;

    // Dropping the holder reference is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
