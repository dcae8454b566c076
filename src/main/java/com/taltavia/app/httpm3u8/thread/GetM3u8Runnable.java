/*
 * Fetches the m3u8 playlist of one video on a worker thread and reports the result through the
 * Handler held by the base class. The constructor builds the playlist address from the user id,
 * the token and the video id, in that order. run() checks the network, downloads and parses the
 * playlist with HttpUtil, keeps only the https segment addresses, and sends either the filled
 * M3u8Info or an error text.
 */
package com.taltavia.app.httpm3u8.thread;

import android.content.Context;
import android.os.Handler;

import com.taltavia.app.data.model.M3u8Info;
import com.taltavia.app.data.model.VideoInfo;
import com.taltavia.app.httpm3u8.HttpUtil;
import com.taltavia.app.utils.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取m3u8任务
 */

public class GetM3u8Runnable extends BaseRunnable {
    String url;
    String videoId;
    String token;
    String userId;
    Context context;
    public GetM3u8Runnable(Context context, Handler handler, VideoInfo videoInfo, String videoId, String token, String userId) {
        super(handler);

        this.context = context;
        this.videoId = videoId;
        this.token = token;
        this.userId = userId;
        this.url = "https://live.video-host.example/" + userId + "/" + token + "/" + videoId + "/SD/1.m3u8";
    }

    @Override
    public void run() {
        if (NetUtil.checkNetWork(context)) {
            try {
                M3u8Info m3u8Info = HttpUtil.getM3u8(url);
                if (m3u8Info == null) {
                    sendMessage(-1, "网络异常");
                    return;
                }

                List<String> tsUrls = new ArrayList<>();
                for (int i = 0; i < m3u8Info.tsUrls.size(); i++) {
                    if (m3u8Info.tsUrls.get(i).startsWith("https://")) {
                        tsUrls.add(m3u8Info.tsUrls.get(i));
                    }
                }
                // Code 0 carries the M3u8Info; -1 means no network, no playlist or no usable
                // segments, and -2 means an exception during the request or parsing.
                if (tsUrls.size() > 0) {
                    m3u8Info.url = url;
                    m3u8Info.videoId = videoId;
                    m3u8Info.tsUrls = tsUrls;
                    sendMessage(0, m3u8Info);
                } else {
                    sendMessage(-1, "网络异常,下载失败");
                }
            } catch (Exception e) {
                sendMessage(-2, "网络请求异常");
            }
        }else {
            sendMessage(-1,"未连接网络");
        }

    }
}
