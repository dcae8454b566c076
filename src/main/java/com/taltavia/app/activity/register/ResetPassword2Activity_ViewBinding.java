/*
 * Connects ResetPassword2Activity's password field and underline view to the layout by id, and
 * clears both references on unbind.
 */
package com.taltavia.app.activity.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;

public class ResetPassword2Activity_ViewBinding<T extends ResetPassword2Activity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ResetPassword2Activity_ViewBinding(T target, View source) {
    super(target, source);

    // A required lookup fails with the quoted field name if the id is absent from source.
    target.edtPsd = Utils.findRequiredViewAsType(source, R.id.reset_pwd_psd, "field 'edtPsd'", EditText.class);
    target.viewLine = Utils.findRequiredView(source, R.id.reset_pwd_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    // target is kept in a local so the fields can still be cleared after super.unbind() runs.
    T target = this.target;
    super.unbind();

    target.edtPsd = null;
    target.viewLine = null;
  }
}
