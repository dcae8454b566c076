/*
 * Binds the list, the tip text and the left button of MakingScheStep2Activity by their layout ids,
 * and clears them on unbind. Each lookup is required, so the layout must contain all three ids
 * with matching widget types.
 */
package com.taltavia.app.activity.schedule;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;

public class MakingScheStep2Activity_ViewBinding<T extends MakingScheStep2Activity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public MakingScheStep2Activity_ViewBinding(T target, View source) {
    super(target, source);

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_public, "field 'listView'", ListView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.making_sche_step2_tip, "field 'tvTips'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.making_sche_step2_left, "field 'btnLeft'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    // After the base class unbinds, the three fields are set to null so the activity no longer
    // holds these view references.
    target.listView = null;
    target.tvTips = null;
    target.btnLeft = null;
  }
}
