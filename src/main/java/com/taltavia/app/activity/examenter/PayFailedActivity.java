/*
 * Payment-failure screen. The title bar's right button simply closes it, toService opens
 * ConnServerActivity, and rePay posts a Message on the application event bus and then finishes,
 * leaving the retry to whichever subscriber handles it. Event is an empty main-thread subscriber,
 * and onDestroy unregisters this activity from the event bus.
 */
package com.taltavia.app.activity.examenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.im.ConnServerActivity;
import com.taltavia.app.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayFailedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_failed;
    }

    @Override
    protected void initView() {

        setTitle (getCenterTextView (),"支付");
        setTitle (getRightTextView (),"完成");
        setTitleColor (getRightTextView (),R.color.white);

    }

    @Override
    public void clickRight(View v) {
        finish ();
    }

    /**
     * Messages delivered here on the main thread are ignored, because the body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void Event(Message msg) {

    }

    public void toService(View view){

        Intent intent = new Intent (this, ConnServerActivity.class);
        startActivity (intent);

    }

    public void rePay(View view){
        Message message = new Message ();
        // The what code is the Message's only payload, so receivers have to recognise the retry
        // request by this value alone.
        message.what = 1001;
        MyApplication.getEventBus ().post (message);
        // The message is posted before finish, so it goes out while this screen still exists.
        finish ();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getEventBus ().unregister (this);
    }
}
