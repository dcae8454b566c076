/*
 * A ButterKnife binder that looks up six views by id in the source view and assigns them to the
 * dialog's package-private fields. findRequiredViewAsType fails when a view is missing or has the
 * wrong type. unbind nulls every field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.taltavia.app.module.upgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltavia.app.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.updateButton = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'updateButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'cancelButton'", Button.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvUpdateOne = Utils.findRequiredViewAsType(source, R.id.tv_update_one, "field 'tvUpdateOne'", TextView.class);
    target.tvUpdateTwo = Utils.findRequiredViewAsType(source, R.id.tv_update_two, "field 'tvUpdateTwo'", TextView.class);
    target.tvUpdateThree = Utils.findRequiredViewAsType(source, R.id.tv_update_three, "field 'tvUpdateThree'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks the bindings as already released, which is how a repeated unbind is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.updateButton = null;
    target.cancelButton = null;
    target.tvUpdate = null;
    target.tvUpdateOne = null;
    target.tvUpdateTwo = null;
    target.tvUpdateThree = null;

    this.target = null;
  }
}
