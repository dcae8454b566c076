/*
 * Binds the course list activity's single XRecyclerView after the base binding runs, and sets that
 * field back to null on unbind.
 */
package com.taltavia.app.activity.course;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;

public class FreeCourseListActivity_ViewBinding<T extends FreeCourseListActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public FreeCourseListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.free_course_list_recycleview, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // The local taken before super.unbind() is used here, so the field is cleared whatever the
    // parent does with its own reference.
    target.recyclerView = null;
  }
}
