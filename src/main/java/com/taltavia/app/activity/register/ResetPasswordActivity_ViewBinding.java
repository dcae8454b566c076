/*
 * Connects ResetPasswordActivity's phone field, code field and confirm button to the layout by id,
 * and sends confirm taps to the activity's onClick. On unbind it clears those fields and removes
 * the click listener.
 */
package com.taltavia.app.activity.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;
import com.taltavia.app.view.PhoneEditText;
import com.taltavia.app.view.VerificationCodeEditText;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View tvSureView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", PhoneEditText.class);
    target.verificationEt = Utils.findRequiredViewAsType(source, R.id.verification_et, "field 'verificationEt'", VerificationCodeEditText.class);
    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.phoneEt = null;
    target.verificationEt = null;
    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
