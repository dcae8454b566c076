// Stand-in for the Getui push SDK's PushManager: no push server here; deliver() is the push channel, handing a
// pass-through message to the GTIntentService registered with registerPushIntentService
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** 启动推送服务 */
    public void initialize(Context context, Class<? extends Service> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    /** 推送通道：把透传消息交给注册的 GTIntentService（onReceiveMessageData）；未注册时返回 false */
    public boolean deliver(Context context, GTTransmitMessage message) {
        if (intentService == null) return false;
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_MESSAGE, message));
        return true;
    }
}
