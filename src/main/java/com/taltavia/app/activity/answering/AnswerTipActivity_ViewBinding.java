/*
 * Wires AnswerTipActivity's three view fields to views found by id in the given root, after the
 * base binding has done its own wiring, and clears them on unbind. findRequiredViewAsType fails
 * when a view is missing or has another type, so layout ids and field types must match.
 */
package com.taltavia.app.activity.answering;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;

public class AnswerTipActivity_ViewBinding<T extends AnswerTipActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public AnswerTipActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvType = Utils.findRequiredViewAsType(source, R.id.pager_item_question_tip_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.pager_item_question_tip_title, "field 'tvTitle'", TextView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.pager_item_question_tip_start, "field 'btnStart'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is captured first so it is still at hand to clear the fields after super.unbind
    // runs.
    T target = this.target;

    super.unbind();

    target.tvType = null;
    target.tvTitle = null;
    target.btnStart = null;

  }
}
