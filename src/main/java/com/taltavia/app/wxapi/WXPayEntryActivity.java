/*
 * Short-lived activity that hands its launching intent to the WeChat SDK, which reports back
 * through onReq or onResp. The activity then closes itself at once.
 */
package com.taltavia.app.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.taltavia.app.MyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** 微信支付结果回调：WeChat 把结果交给本 Activity，结果由 EventBus 告诉报名第四步（2001 成功，2002 失败） */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID").handleIntent(getIntent(), this);
		// Finished straight away, since it sets no layout and exists only to receive the result.
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		// 支付回调只收结果，微信不发请求过来
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			Message msg = new Message();
			// Only errCode 0 counts as success; every non-zero code is reported as failure.
			msg.what = resp.errCode == 0 ? 2001 : 2002;
			MyApplication.getEventBus().post(msg);
		}
	}
}
