/*
 * Posts a push notification that opens MainActivity when tapped and is dismissed on tap.
 */
package com.taltavia.app.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.taltavia.app.MyApplication;
import com.taltavia.app.activity.MainActivity;

public class NotificationUtil {

    private static final String CHANNEL_ID = "taltavia_push";

    /** 推送消息通知，点击打开首页 MainActivity */
    public static void sendSimplestNotificationWithAction(String title, String content) {
        Context context = MyApplication.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8.0; re-creating a channel id with the same values
            // does nothing, so calling this each time is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The millisecond time cast to int keeps its low 32 bits, so calls in different
        // milliseconds usually get distinct ids and don't replace each other.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
