/*
 * Checks under Robolectric that the splash screen starts PushService and that igexin transparent
 * messages reach PushIntentService, which must post one notification for show_as_notify "1" and
 * none for "0". The push helper delivers a message, then starts the service whose intent it finds
 * in the shadow application's queue. Later assertions build on earlier ones: the notification
 * count accumulates across pushes, and each click consumes the next started activity.
 */
package com.taltavia.app.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.taltavia.app.AppTest;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.module.splash.HomeSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** 个推透传一条消息，运行被启动的 PushIntentService */
    private void push(String json) {
        // Fails unless deliver returns true; the JSON travels as UTF-8 bytes.
        assertTrue(PushManager.getInstance().deliver(app, new GTTransmitMessage("appid", "task1", "msg1",
                app.getPackageName(), "cid1", json.getBytes(StandardCharsets.UTF_8))));
        // Runs create and then onStartCommand with flags 0 and start id 1 on the found intent,
        // which is null if no match was queued.
        Robolectric.buildService(PushIntentService.class, startedService(PushIntentService.class)).create().startCommand(0, 1);
    }

    /**
     * Pops started-service intents until one of class cls appears, or returns null when the queue
     * runs out; intents popped on the way are lost to later calls.
     */
    private Intent startedService(Class<?> cls) {
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null && !i.getComponent().getClassName().equals(cls.getName())) ;
        return i;
    }

    @Test
    public void splashRegistersPushAndOnlyNotifyMessagesPostANotificationThatOpensMain() throws Exception {
        // setup runs create, start, postCreate, resume and visible, during which the splash screen
        // should start PushService.
        Robolectric.buildActivity(HomeSplashActivity.class).setup();
        assertNotNull(startedService(PushService.class));
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        push("{\"title\":\"开课提醒\",\"content\":\"今晚八点直播\",\"show_as_notify\":\"1\"}");
        assertEquals(1, nm.size());
        Notification n = nm.getAllNotifications().get(0);
        assertEquals("开课提醒", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("今晚八点直播", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        push("{\"title\":\"静默\",\"content\":\"不显示\",\"show_as_notify\":\"0\"}");
        assertEquals(1, nm.size());

        n.contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // 点击个推通知栏消息也打开首页
        Robolectric.buildService(PushIntentService.class).create().get().onNotificationMessageClicked(app, new GTNotificationMessage());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
