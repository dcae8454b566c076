/*
 * Shows the last payment step of an enrollment for one school and department, whose names, IDs,
 * prices and term arrive as Intent extras, and carries out the payment. A tap opens a pay-method
 * dialog. The presenter then fetches an order string for the chosen method, and returnPayOrderInfo
 * passes it to startPay, which branches to Alipay or WeChat Pay. Alipay results come back from a
 * worker thread through mHandler, and EventBus messages can also start a payment or report its
 * outcome. On success the school and department IDs are saved to shared preferences, which marks
 * this pair as paid on later visits and supplies the IDs for the next step's form.
 */
package com.taltavia.app.activity.examenter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.adapter.CommonAdapter;
import com.taltavia.app.adapter.ViewHolder;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.config.ConfigH5;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.CommonInfo;
import com.taltavia.app.data.NoticeInfo;
import com.taltavia.app.task.interfac.ExamEnterContract;
import com.taltavia.app.task.presenter.ExamEnterPresenter;
import com.taltavia.app.utils.AuthResult;
import com.taltavia.app.utils.PayResult;
import com.taltavia.app.utils.Res;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.app.view.MyListView;
import com.taltavia.app.view.dialog.PayDialog;
import com.taltavia.app.view.listener.OnBottomShareListener;
import com.taltavia.mvp.toast.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamEnterStep4Activity extends BaseActivity implements ExamEnterContract.View {
	/**
	 * Message codes read by mHandler: SDK_PAY_FLAG carries the Alipay result map, and
	 * SDK_AUTH_FLAG carries an authorization result map.
	 */
	private static final int SDK_AUTH_FLAG = 2;
	private static final int SDK_PAY_FLAG = 1;
	@BindView(R.id.exam_enter_step4_college)
	TextView				tvCollege;
	@BindView(R.id.exam_enter_step4_pro)
	TextView				tvPro;
	@BindView(R.id.exam_enter_step4_price_old)
	TextView				tvPriceOld;
	@BindView(R.id.exam_enter_step4_price_now)
	TextView				tvPriceNow;
	@BindView(R.id.exam_enter_step4_year)
	TextView				tvYear;
	@BindView(R.id.exam_enter_step4_pay_fee)
	TextView				tvPayFee;
	@BindView(R.id.exam_enter_step4_pay_btn_pay)
	Button					btnPay;
	@BindView(R.id.exam_enter_step4_listview)
	MyListView				listView;
	private ExamEnterPresenter presenter;
	/**
	 * Taken from the Intent extras, sent with the policy and order requests, and saved by
	 * paySuccess.
	 */
	private String			   schoolId;
	private String			   departmentId;
	private CommonAdapter<CommonInfo> adapter;
	/**
	 * The adapter's backing list; returnSchoolPolicy replaces its contents in place, so the
	 * adapter keeps reading the same list object.
	 */
	private List<CommonInfo>   dataList = new ArrayList<>();
	/**
	 * Starts at 1, which startPay treats as Alipay; toPay overwrites it with the dialog position
	 * before each order request.
	 */
	private int 			   payType = 1;
	
	/**
	 * Payment payload from the presenter, passed whole to Alipay or parsed as JSON for WeChat; it
	 * is nulled after an Alipay success and in onDestroy, and startPay then refuses to pay.
	 */
	private String orderInfo;
	private IWXAPI api;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_exam_enter_step4;
	}
	
	@Override
	protected void initView() {
		hidenTopBar();
		initImmersionBar();
		presenter = new ExamEnterPresenter(this, this);
		Intent intent = getIntent();
		schoolId = intent.getStringExtra("school_id");
		departmentId = intent.getStringExtra("department_id");
		
		tvCollege.setText(intent.getStringExtra("school_name"));
		tvPro.setText(intent.getStringExtra("department_name"));
		// Both prices go through the same format resource; only the old price gets a label prefix
		// and, below, a strike-through.
		tvPriceOld.setText("原价: " + String.format(Res.getString(R.string.examenter_price), intent.getStringExtra("price_origin")));
		tvPriceNow.setText(String.format(Res.getString(R.string.examenter_price), intent.getStringExtra("price_now")));
		tvYear.setText(intent.getStringExtra("terms")+"年");
		
		tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		tvPayFee.setText(String.format(Res.getString(R.string.examenter_price), intent.getStringExtra("price_now")));
		
		adapter = new CommonAdapter<CommonInfo>(this, dataList, R.layout.item_layout_school_policy) {
			@Override
			public void convert(ViewHolder helper, CommonInfo item, int position) {
				helper.setText(R.id.item_layout_school_policy_title,   item.getTitle());
				helper.setText(R.id.item_layout_school_policy_content, item.getSummary());
			}
		};
		listView.setDividerHeight(1);
		listView.setAdapter(adapter);
		
		// Arriving with the same IDs that paySuccess stored means this pair is already paid, so
		// the button is relabelled and made unclickable; a missing extra (null) never equals a
		// stored string.
		if (SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_SCHOOL_ID, "").equals(schoolId)
				&& SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_DEPARTMENT_ID, "").equals(departmentId)) {
			btnPay.setText("已支付");
			btnPay.setBackground(Res.getDrawable(R.drawable.shape_radius_gray_solid));
			btnPay.setClickable(false);
		}
		
		// The reply arrives in returnSchoolPolicy, which fills the policy list.
		presenter.getSchoolPolicy(schoolId, departmentId);
		initWechat();
	}
	
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(Message msg) {
		if (msg.what == 1001) {
			startPay(payType);
		} else if (msg.what == 2001) {
			paySuccess();
		} else if (msg.what == 2002) {
			payFailed();
		}
	}
	
	private void initWechat() {
		api = WXAPIFactory.createWXAPI(this, null);
		api.registerApp("WECHAT_APP_ID");
	}
	
	/**
	 * The dialog position becomes payType, then a progress dialog shows while the presenter
	 * fetches an order for that method; the order comes back through returnPayOrderInfo.
	 */
	public void toPay(View v) {
		PayDialog payDialog = new PayDialog();
		payDialog.show(ExamEnterStep4Activity.this, new OnBottomShareListener() {
			@Override
			public void OnBottomShareListener(int position) {
				payType = position;
				CustomProgress.showDialog(ExamEnterStep4Activity.this, "", null);
				presenter.getPayOrderInfo(schoolId, departmentId, payType +"");
			}
		});
	}
	
	public void toTips(View v) {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("h5_title", "报考须知");
		intent.putExtra("h5_url", ConfigH5.EXAMENTER_TIP);
		intent.putExtra("h5_type", Constants.WEBVIEW_DEFAUT);
		startActivity(intent);
	}
	
	public void toRules(View v) {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("h5_title", "服务条款");
		intent.putExtra("h5_url", ConfigH5.USER_POLICY);
		intent.putExtra("h5_type", Constants.WEBVIEW_DEFAUT);
		startActivity(intent);
	}
	
	@Override
	public void back(View v) {
		this.finish();
	}
	
	@Override
	public void returnSchoolPolicy(List<CommonInfo> list) {
		dataList.clear();
		dataList.addAll(list);
		// The height is fixed from the new items before the adapter is notified, so the list grows
		// to show every row without scrolling.
		setListViewHeightBasedOnChildrenCourse(listView);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void returnDepartmentData() {

	}

	@Override
	public void returnSchoolNotice(NoticeInfo noticeInfo) {

	}
	
	@Override
	public void returnPayOrderInfo(CommonInfo commonInfo) {
		// Stores the payload before startPay reads it; payType still holds the method picked in
		// toPay.
		orderInfo = commonInfo.getPayments();
		startPay(payType);
	}
	
	public void startPay(int type) {
		// Blocks both an empty order string and one already consumed by a successful Alipay
		// payment.
		if (TextUtils.isEmpty(orderInfo)) {
			ToastUtil.showShort(MyApplication.getInstance(), "支付信息不能为空");
			return;
		}
		
		// 1 = Alipay, anything else = WeChat Pay
		if (type == 1) {
			aliPay();
		} else {
			wxPay();
		}
	}
	
	public void wxPay() {
		JSONObject jsonObject = null;
		try {
			// With org.json, any key missing from the payload becomes an empty string through
			// optString rather than an error.
			jsonObject = new JSONObject(orderInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A payload that is not valid JSON only logs a stack trace; no request is sent and no
		// message is shown.
		if (jsonObject == null) {
			return;
		}
		
		PayReq req         = new PayReq();
		req.appId          = jsonObject.optString("appid");
		req.partnerId      = jsonObject.optString("partnerid");
		req.prepayId       = jsonObject.optString("prepayid");
		req.nonceStr  	   = jsonObject.optString("noncestr");
		req.timeStamp      = jsonObject.optString("timestamp");
		req.packageValue   = jsonObject.optString("package");
		req.sign    	   = jsonObject.optString("sign");
		api.sendReq(req);
	}
	
	public void aliPay() {
		/**
		 * payV2() 在后台线程中调起支付页面，不在主线程中直接调用.
		 */
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(ExamEnterStep4Activity.this);
				// payV2 blocks until the Alipay flow ends, so the result map is handed to the main
				// thread through mHandler rather than used here.
				Map<String, String> result = alipay.payV2(orderInfo, true);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	@Override
	public void setPresenter(ExamEnterContract.Presenter presenter) {

	}
	
	public void setListViewHeightBasedOnChildrenCourse(MyListView listView) {
		// Adds each row's measured height to the divider heights to get a fixed height for the
		// list.
		CommonAdapter listAdapter = (CommonAdapter) listView.getAdapter();
		
		if (listAdapter == null) return;
		
		int totalHeight = 0;
		
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: 3 rows of 40 px with a 1 px divider give 120 + 1 × 2 = 122 px.
		params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount()-1);
		listView.setLayoutParams(params);
	}
	
	/**
	 * Created with the activity, so it runs on the thread that built the activity, normally the
	 * main thread, where toasts and starting activities are allowed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG:
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// Clearing the payload means a later 1001 event cannot send this order a
						// second time.
						orderInfo = null;
						Toast.makeText(ExamEnterStep4Activity.this, "支付成功", Toast.LENGTH_SHORT).show();
						paySuccess();
					} else {
						Toast.makeText(ExamEnterStep4Activity.this, "支付失败", Toast.LENGTH_SHORT).show();
						payFailed();
					}
					break;
				case SDK_AUTH_FLAG:
					AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
					String resultStatus2    = authResult.getResultStatus();
					
					// 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
					if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
						Toast.makeText(ExamEnterStep4Activity.this,
								"授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
								Toast.LENGTH_SHORT).show();
					} else {
						// 其他状态值则为授权失败
						Toast.makeText(ExamEnterStep4Activity.this,
								"授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
								Toast.LENGTH_SHORT).show();
					}
					break;
				default:
					break;
			}
		}
	};


	public void payFailed() {
		Intent intent = new Intent(this, PayFailedActivity.class);
		startActivity(intent);
	}
	
	public void paySuccess() {
		// These two saves mark the pair as paid for initView, and ExamEnterStep5Activity reads
		// them back when it submits its form.
		SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_USER_SCHOOL_ID, schoolId);
		SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_USER_DEPARTMENT_ID, departmentId);
		ExamEnterStep5Activity.start(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping the payload and the policy rows, and unregistering from the EventBus, stops
		// later events from reaching this closed screen.
		orderInfo = null;
		dataList.clear();
		MyApplication.getEventBus().unregister(this);
	}
}
