/*
 * Wires a CourseListAdapter.ViewHolder to its five text views. The constructor finds the number,
 * title, code, class-hour and credit views by ID and stores them on the holder. unbind clears the
 * same five fields and then drops the target. unbind is meant to run once, after construction.
 */
package com.taltavia.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltavia.app.R;

public class CourseListAdapter$ViewHolder_ViewBinding<T extends CourseListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the ID is absent from the row layout or the view is not a TextView.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.item_layout_course_list_no, "field 'tvNo'", TextView.class );
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_layout_course_list_title, "field 'tvTitle'", TextView.class );
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.item_layout_course_list_code, "field 'tvCode'", TextView.class );
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_layout_course_list_time, "field 'tvTime'", TextView.class );
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.item_layout_course_list_credit, "field 'tvCredit'", TextView.class );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNo = null;
    target.tvTitle = null;
    target.tvCode = null;
    target.tvTime = null;
    target.tvCredit = null;

    // Clearing the target last is what makes the check above catch repeated calls.
    this.target = null;
  }
}
