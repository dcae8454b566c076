/*
 * Wires AnsweringMenuActivity's pager field to the view with id answering_menu_viewpager after the
 * base binding runs, requiring it to be a ViewPager, and clears it on unbind, which leaves the
 * activity's null checks to guard later calls.
 */
package com.taltavia.app.activity.answering;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseFragmentActivity_ViewBinding;

public class AnsweringMenuActivity_ViewBinding<T extends AnsweringMenuActivity> extends BaseFragmentActivity_ViewBinding<T> {
  @UiThread
  public AnsweringMenuActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.answering_menu_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.viewPager = null;

  }
}
