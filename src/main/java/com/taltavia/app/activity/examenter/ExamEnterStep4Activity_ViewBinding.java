/*
 * Connects each annotated view field of ExamEnterStep4Activity to its view in the inflated layout,
 * and clears those fields on unbind. Each lookup requires the id to exist with the stated type,
 * and the quoted field name labels the lookup for error reporting.
 */
package com.taltavia.app.activity.examenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;
import com.taltavia.app.view.MyListView;

public class ExamEnterStep4Activity_ViewBinding<T extends ExamEnterStep4Activity> extends BaseActivity_ViewBinding<T> {
	@UiThread
	public ExamEnterStep4Activity_ViewBinding(T target, View source) {
		// The base binding runs first; the views below are then assigned directly to the target's
		// package-private fields.
		super(target, source);
		
		target.tvCollege = Utils.findRequiredViewAsType(source, R.id.exam_enter_step4_college, "field 'tvCollege'", TextView.class);
		target.tvPro = Utils.findRequiredViewAsType(source, R.id.exam_enter_step4_pro, "field 'tvPro'", TextView.class);
		target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.exam_enter_step4_price_old, "field 'tvPriceOld'", TextView.class);
		target.tvPriceNow = Utils.findRequiredViewAsType(source, R.id.exam_enter_step4_price_now, "field 'tvPriceNow'", TextView.class);
		target.tvYear = Utils.findRequiredViewAsType(source, R.id.exam_enter_step4_year, "field 'tvYear'", TextView.class);
		target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.exam_enter_step4_pay_fee, "field 'tvPayFee'", TextView.class);
		target.btnPay = Utils.findRequiredViewAsType(source, R.id.exam_enter_step4_pay_btn_pay, "field 'btnPay'", Button.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.exam_enter_step4_listview, "field 'listView'", MyListView.class);
	}
	
	@Override
	public void unbind() {
		// The target is read into a local before super.unbind() runs, and the nulling below uses
		// that local copy.
		T target = this.target;
		super.unbind();
		
		// Nulling the eight fields lets the activity stop holding its views after unbind, matching
		// the eight assignments in the constructor.
		target.tvCollege = null;
		target.tvPro = null;
		target.tvPriceOld = null;
		target.tvPriceNow = null;
		target.tvYear = null;
		target.tvPayFee = null;
		target.btnPay = null;
		target.listView = null;
	}
}
