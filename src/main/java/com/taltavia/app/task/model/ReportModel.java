/*
 * Posts one report on a content item, given its type, id, reason and free-text content, through
 * NetUtil.load with an untyped listener.
 */
package com.taltavia.app.task.model;

import android.content.Context;

import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.utils.NetUtil;
import com.taltavia.mvp.net.XApi;

public class ReportModel {

    public void postReport(Context context, String type, String id, String reason, String content, OnLoadListener listener) {
        NetUtil.load(context, XApi.get(BaseApiService.class).postReport(type, id, reason, content), listener);
    }
}
