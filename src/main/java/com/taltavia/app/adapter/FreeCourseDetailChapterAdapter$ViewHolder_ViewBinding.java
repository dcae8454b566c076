/*
 * Wires a FreeCourseDetailChapterAdapter.ViewHolder to the seven views of a chapter row. The
 * constructor looks up the top layout, number, title, time, count, free badge and fee by ID and
 * assigns them to the holder's fields. unbind nulls the same seven fields, then the target, so the
 * holder keeps no view references. Construction must precede unbind, and unbind may run once.
 */
package com.taltavia.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltavia.app.R;

public class FreeCourseDetailChapterAdapter$ViewHolder_ViewBinding<T extends FreeCourseDetailChapterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FreeCourseDetailChapterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing from the row layout or the view has a different
    // class. The quoted field name appears in that error.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_detail_chapter_top, "field 'layoutTop'", LinearLayout.class );
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_detail_chapter_no, "field 'tvNo'", TextView.class );
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_detail_chapter_title, "field 'tvTitle'", TextView.class );
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_detail_chapter_time, "field 'tvTime'", TextView.class );
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_detail_chapter_count, "field 'tvCount'", TextView.class );
    target.imgFree = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_detail_chapter_free, "field 'imgFree'", ImageView.class );
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.item_layout_free_course_detail_chapter_fee, "field 'tvFee'", TextView.class );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were cleared already, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTop = null;
    target.tvNo = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCount = null;
    target.imgFree = null;
    target.tvFee = null;

    // Nulling the target after the fields is what makes a later unbind call hit the check above.
    this.target = null;
  }
}
