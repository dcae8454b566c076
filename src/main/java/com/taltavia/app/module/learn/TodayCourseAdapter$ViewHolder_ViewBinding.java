/*
 * Binds five views of a TodayCourseAdapter row into the ViewHolder's fields in the constructor.
 * findRequiredViewAsType throws if an id is missing or a view has the wrong type. unbind sets
 * those fields and the target to null.
 */
package com.taltavia.app.module.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltavia.app.R;

public class TodayCourseAdapter$ViewHolder_ViewBinding<T extends TodayCourseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TodayCourseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.timeToday = Utils.findRequiredViewAsType(source, R.id.time_today, "field 'timeToday'", TextView.class);
    target.titleToday = Utils.findRequiredViewAsType(source, R.id.title_today, "field 'titleToday'", TextView.class);
    target.btnStudyToday = Utils.findRequiredViewAsType(source, R.id.btn_study_today, "field 'btnStudyToday'", TextView.class);
    target.btnNoStudy = Utils.findRequiredViewAsType(source, R.id.btn_no_study, "field 'btnNoStudy'", TextView.class);
    target.iconToday = Utils.findRequiredViewAsType(source, R.id.icon_today, "field 'iconToday'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call to unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeToday = null;
    target.titleToday = null;
    target.btnStudyToday = null;
    target.btnNoStudy = null;
    target.iconToday = null;

    this.target = null;
  }
}
