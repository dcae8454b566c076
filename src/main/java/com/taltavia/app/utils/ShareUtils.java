/*
 * Sends an image or a web link to WeChat chat or timeline through the OpenSDK. Both public methods
 * build a WXMediaMessage with a thumbnail and hand it to send. send creates and registers an API
 * client with the app id, wraps the message in a request and picks the scene from the Umeng
 * SHARE_MEDIA value.
 */
package com.taltavia.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享到微信好友 / 朋友圈（微信 OpenSDK；未装微信时由 SDK 拒绝）
 */
public class ShareUtils {

    /** 与支付（ExamEnterStep4Activity）注册的微信 AppId 相同 */
    private static final String WX_APP_ID = "WECHAT_APP_ID";

    public static String title = "Taltavia 自考";
    public static String text = "自考报名、学习计划、视频课程，一个 App 全搞定";
    public static String imageurl = "http://share.example/logo.png";

    public static void sharePhoto(Activity activity, Bitmap bitmap, SHARE_MEDIA platform) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 120 px wide and keeps the aspect ratio: a 600x400 bitmap gives 120 *
        // 400 / 600 = 80, so 120x80, with integer division truncating.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120 * bitmap.getHeight() / bitmap.getWidth(), true));
        send(activity, msg, "img", platform);
    }

    /** 缩略图用 thumbRes（微信要求本地小图） */
    public static void shareWeb(Activity activity, String url, String title, String text, String imageurl, int thumbRes, SHARE_MEDIA platform) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = text;
        // Draws the drawable resource into a new 120x120 ARGB bitmap; setBounds stretches it to
        // that square.
        Bitmap thumb = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        Drawable drawable = ContextCompat.getDrawable(activity, thumbRes);
        drawable.setBounds(0, 0, 120, 120);
        drawable.draw(new Canvas(thumb));
        msg.setThumbImage(thumb);
        send(activity, msg, "webpage", platform);
    }

    private static void send(Activity activity, WXMediaMessage msg, String type, SHARE_MEDIA platform) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type followed by the current millis, which tells requests
        // apart.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only WEIXIN_CIRCLE goes to the timeline; every other value, null included, sends to a
        // chat session.
        req.scene = platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
