/*
 * Connects each annotated field of ExamEnterStep5Activity to its view in the inflated layout, and
 * clears those fields on unbind. A missing id or a view of the wrong type makes the lookup fail,
 * and the quoted field name labels that failure.
 */
package com.taltavia.app.activity.examenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;

public class ExamEnterStep5Activity_ViewBinding<T extends ExamEnterStep5Activity> extends BaseActivity_ViewBinding<T> {
	@UiThread
	public ExamEnterStep5Activity_ViewBinding(T target, View source) {
		// After the base binding, all six entry fields are bound as EditText, and the two
		// wheel-picked values are bound as TextView.
		super(target, source);
		
		target.edtName = Utils.findRequiredViewAsType(source, R.id.exam_enter_step5_name, "field 'edtName'", EditText.class);
		target.edtId = Utils.findRequiredViewAsType(source, R.id.exam_enter_step5_id, "field 'edtId'", EditText.class);
		target.edtPhone = Utils.findRequiredViewAsType(source, R.id.exam_enter_step5_phone, "field 'edtPhone'", EditText.class);
		target.edtWX = Utils.findRequiredViewAsType(source, R.id.exam_enter_step5_wx, "field 'edtWX'", EditText.class);
		target.edtEmail = Utils.findRequiredViewAsType(source, R.id.exam_enter_step5_email, "field 'edtEmail'", EditText.class);
		target.edtAdd = Utils.findRequiredViewAsType(source, R.id.exam_enter_step5_add, "field 'edtAdd'", EditText.class);
		target.tvEdu = Utils.findRequiredViewAsType(source, R.id.exam_enter_step5_edu, "field 'tvEdu'", TextView.class);
		target.tvPro = Utils.findRequiredViewAsType(source, R.id.exam_enter_step5_pro, "field 'tvPro'", TextView.class);
	}
	
	@Override
	public void unbind() {
		// The target is read into a local before super.unbind() runs, and the eight fields below
		// are cleared on that local copy.
		T target = this.target;
		super.unbind();
		
		target.edtName = null;
		target.edtId = null;
		target.edtPhone = null;
		target.edtWX = null;
		target.edtEmail = null;
		target.edtAdd = null;
		target.tvEdu = null;
		target.tvPro = null;
	}
}
