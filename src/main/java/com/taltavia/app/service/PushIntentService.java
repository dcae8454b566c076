/*
 * Receives messages through the push SDK's GTIntentService callbacks. Pass-through payloads are
 * read as JSON with title, content and show_as_notify fields, and a local notification is posted
 * only when show_as_notify is the string "1". Tapping a notification opens MainActivity, and the
 * remaining callbacks only log or do nothing.
 */
package com.taltavia.app.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.utils.NotificationUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收cid <br>
 * onReceiveOnlineState cid离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class PushIntentService extends GTIntentService {

    /**
     * 构造方法
     */
    public PushIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    /**
     * 接收服务器发送的透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Log.e("GTIntentService", "onReceiveClientId -> "+ "onReceiveMessageData" + " = " + msg.toString());

        byte[] payload = msg.getPayload();
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String msgid = msg.getMessageId();
        String pkg = msg.getPkgName();
        Log.e("GTIntentService", "receiver payload = null");

        String cid = msg.getClientId();
        // Without a payload no notification is shown.
        if (payload == null) {
            return;
        }

        // Decoded with the platform default charset, which is UTF-8 on Android.
        String data = new String(payload);
        Log.d("GTIntentService", "onReceiveClientId - >  " + "receiver payload = " + data);
        try {
            String title = "";
            String content = "";
            String ifNotify = "";
            // Missing keys leave empty strings, so no notification appears without show_as_notify
            // "1"; malformed JSON throws JSONException, which is caught below and the message is
            // dropped.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("title")){
                title = jsonObject.optString("title");
            }
            if (jsonObject.has("content")){
                content = jsonObject.optString("content");
            }
            if (jsonObject.has("show_as_notify")){
                ifNotify = jsonObject.optString("show_as_notify");
            }

            if (ifNotify.equals("1")) {
                NotificationUtil.sendSimplestNotificationWithAction(title, content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "onReceiveClientId" + " = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "onReceiveCommandResult" + " = " + cmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context,
                                             GTNotificationMessage msg) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "onNotificationMessageArrived" + " = " + msg.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context,GTNotificationMessage msg) {
        // The service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is required to
        // launch MainActivity from here.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
