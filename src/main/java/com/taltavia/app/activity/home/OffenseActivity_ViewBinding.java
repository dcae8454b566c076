/*
 * Butterknife binding for OffenseActivity. The constructor resolves the radio group, the content
 * field and the six reason buttons by id from the source view; each lookup fails if its view is
 * missing or of another type. unbind nulls all eight fields after the base binding has unbound.
 */
package com.taltavia.app.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;
import com.taltavia.app.view.RadioGroup;

public class OffenseActivity_ViewBinding<T extends OffenseActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public OffenseActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The expected type is the app's own RadioGroup class, so the layout must use that view for
    // offense_radiogroup or this typed lookup fails.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.offense_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.offense_content, "field 'edtContent'", EditText.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.offense_radiobutton_1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.offense_radiobutton_2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.offense_radiobutton_3, "field 'radioButton3'", RadioButton.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.offense_radiobutton_4, "field 'radioButton4'", RadioButton.class);
    target.radioButton5 = Utils.findRequiredViewAsType(source, R.id.offense_radiobutton_5, "field 'radioButton5'", RadioButton.class);
    target.radioButton6 = Utils.findRequiredViewAsType(source, R.id.offense_radiobutton_6, "field 'radioButton6'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Nulling the fields releases the activity's views once unbinding is done. Any later use of
    // them in the activity throws a NullPointerException.
    target.radioGroup = null;
    target.edtContent = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.radioButton5 = null;
    target.radioButton6 = null;
  }
}
