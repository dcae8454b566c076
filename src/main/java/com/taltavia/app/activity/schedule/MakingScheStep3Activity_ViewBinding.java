/*
 * Binds the step-three list view and tip text to the target's fields after the base binding, and
 * sets both back to null on unbind so the activity stops holding those views. Both lookups are
 * required, so a layout missing either id fails at bind time.
 */
package com.taltavia.app.activity.schedule;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;

public class MakingScheStep3Activity_ViewBinding<T extends MakingScheStep3Activity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public MakingScheStep3Activity_ViewBinding(T target, View source) {
    super(target, source);

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_public, "field 'listView'", ListView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.making_sche_step3_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.listView = null;
    target.tvTip = null;
  }
}
