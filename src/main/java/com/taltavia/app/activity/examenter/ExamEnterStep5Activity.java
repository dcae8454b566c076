/*
 * Collects the applicant's enrollment details after payment, checks them field by field, and
 * submits them with the school and department IDs that the payment step saved. Education level and
 * profession are chosen from wheel dialogs backed by string arrays, and the other values are typed
 * in. A successful submit arrives in returnDepartmentData, which opens the next step; the other
 * contract callbacks do nothing here.
 */
package com.taltavia.app.activity.examenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.CommonInfo;
import com.taltavia.app.data.NoticeInfo;
import com.taltavia.app.task.interfac.ExamEnterContract;
import com.taltavia.app.task.presenter.ExamEnterPresenter;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.app.view.dialog.WheelViewDialog;
import com.taltavia.app.view.listener.OnDialogListener;
import com.taltavia.mvp.toast.ToastUtil;
import com.taltavia.mvp.util.Validator;

import java.util.List;

public class ExamEnterStep5Activity extends BaseActivity implements ExamEnterContract.View {
	@BindView(R.id.exam_enter_step5_name)
	EditText edtName;
	@BindView(R.id.exam_enter_step5_id)
	EditText edtId;
	@BindView(R.id.exam_enter_step5_phone)
	EditText edtPhone;
	@BindView(R.id.exam_enter_step5_wx)
	EditText edtWX;
	@BindView(R.id.exam_enter_step5_email)
	EditText edtEmail;
	@BindView(R.id.exam_enter_step5_add)
	EditText edtAdd;
	@BindView(R.id.exam_enter_step5_edu)
	TextView tvEdu;
	@BindView(R.id.exam_enter_step5_pro)
	TextView tvPro;
	private ExamEnterPresenter presenter;
	
	/**
	 * Takes no extras; the school and department come from shared preferences at submit time, not
	 * from the Intent.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, ExamEnterStep5Activity.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_exam_enter_step5;
	}
	
	@Override
	protected void initView() {
		presenter = new ExamEnterPresenter(this, this);
		setTitle(getCenterTextView(), "填写入学资料");
		// With resize mode the window shrinks when the keyboard opens, so the lower fields can
		// still be scrolled into view.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void back(View v) {
		// Focus moves to the name field so its window token can be used to hide the keyboard
		// before the activity finishes.
		edtName.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtName.getWindowToken(), 0);
		this.finish();
	}
	
	@Override
	public void clickRight(View v) {
	
	}
	
	public void selEduLevel(View v) {
		WheelViewDialog wheelViewDialog = new WheelViewDialog();
		// The picked entry comes back as an Object and is cast to String, matching the string
		// array that fills the wheel.
		wheelViewDialog.show(this, getResources().getStringArray(R.array.edu_level), new OnDialogListener() {
			@Override
			public void onDialogListener(int position, Object object) {
				tvEdu.setText((String) object);
			}
		});
	}
	
	public void selProfessionl(View v) {
		WheelViewDialog wheelViewDialog = new WheelViewDialog();
		// Same pattern as selEduLevel, filled from the profession array.
		wheelViewDialog.show(this, getResources().getStringArray(R.array.profession), new OnDialogListener() {
			@Override
			public void onDialogListener(int position, Object object) {
				tvPro.setText((String) object);
			}
		});
	}
	
	/**
	 * Checks run top to bottom and stop at the first failure, which shows a toast and focuses that
	 * field. Each of the name, ID card, phone, WeChat, email and address fields must be non-empty,
	 * and the ID card, phone and email must also pass Validator.
	 */
	public void toCommit(View v) {
		String real_name = edtName.getText().toString();
		String id_card_no = edtId.getText().toString();
		String mobile = edtPhone.getText().toString();
		String wechat = edtWX.getText().toString();
		String email = edtEmail.getText().toString();
		String address = edtAdd.getText().toString();
		String education = tvEdu.getText().toString();
		String institute = tvPro.getText().toString();
		
		if (TextUtils.isEmpty(real_name)) {
			ToastUtil.showShort(MyApplication.getInstance(), "姓名不能为空");
			edtName.requestFocus();
			return;
		}
		
		if (TextUtils.isEmpty(id_card_no)) {
			ToastUtil.showShort(MyApplication.getInstance(), "身份证号不能为空");
			edtId.requestFocus();
			return;
		}
		
		if (!Validator.isIDCard(id_card_no)) {
			ToastUtil.showShort(MyApplication.getInstance(), "请填写正确的身份证号");
			edtId.requestFocus();
			return;
		}
		
		if (TextUtils.isEmpty(mobile)) {
			ToastUtil.showShort(MyApplication.getInstance(), "手机号不能为空");
			edtPhone.requestFocus();
			return;
		}
		
		if (!Validator.isMobile(mobile)) {
			ToastUtil.showShort(MyApplication.getInstance(), "请填写正确的手机号");
			edtPhone.requestFocus();
			return;
		}
		
		if (TextUtils.isEmpty(wechat)) {
			ToastUtil.showShort(MyApplication.getInstance(), "微信不能为空");
			edtWX.requestFocus();
			return;
		}
		
		if (TextUtils.isEmpty(email)) {
			ToastUtil.showShort(MyApplication.getInstance(), "邮箱不能为空");
			edtEmail.requestFocus();
			return;
		}
		
		if (!Validator.isEmail(email)) {
			ToastUtil.showShort(MyApplication.getInstance(), "邮箱格式不正确");
			edtEmail.requestFocus();
			return;
		}
		
		if (TextUtils.isEmpty(address)) {
			ToastUtil.showShort(MyApplication.getInstance(), "联系地址不能为空");
			edtAdd.requestFocus();
			return;
		}
		
		// Education and profession are set only through the wheel dialogs, so a failure here shows
		// a toast but focuses no field.
		if (TextUtils.isEmpty(education)) {
			ToastUtil.showShort(MyApplication.getInstance(), "教育程度不能为空");
			return;
		}
		
		if (TextUtils.isEmpty(institute)) {
			ToastUtil.showShort(MyApplication.getInstance(), "从事行业不能为空");
			return;
		}
		
		CustomProgress.showDialog(this, "", null);
		// These are the IDs that ExamEnterStep4Activity.paySuccess saved; if nothing was saved,
		// empty strings are sent.
		String schoolId = SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_SCHOOL_ID,     "");
		String departmentId = SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_DEPARTMENT_ID, "");
		presenter.postDepartmentData(schoolId, departmentId, real_name, id_card_no, mobile, wechat, email, address, education, institute);
	}
	
	@Override
	public void returnSchoolPolicy(List<CommonInfo> list) {
	}
	
	@Override
	public void returnDepartmentData() {
		// Reached after the presenter reports a successful submit; this screen stays on the back
		// stack.
		ExamEnterStep6Activity.start(this);
	}
	
	@Override
	public void returnSchoolNotice(NoticeInfo noticeInfo) {
	
	}
	
	@Override
	public void returnPayOrderInfo(CommonInfo commonInfo) {
	
	}
	
	@Override
	public void setPresenter(ExamEnterContract.Presenter presenter) {
	
	}
}
