/*
 * Butterknife binding for CommentActivity. The constructor looks up the comment EditText by id in
 * the source view and fails when that view is missing or of another type. unbind clears the field
 * after the base binding has unbound.
 */
package com.taltavia.app.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;

public class CommentActivity_ViewBinding<T extends CommentActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public CommentActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'edtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.edtContent = null;
  }
}
