/*
 * Requests the question bank of one unit through NetUtil.load.
 */
package com.taltavia.app.task.model;

import android.content.Context;

import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.utils.NetUtil;
import com.taltavia.mvp.net.XApi;
import com.taltavia.app.data.answer.ReturnQuestionInfo;

public class QuestionBankModel {

    public void getQuestionBank(Context context, String unitId, int type, OnLoadListener<ReturnQuestionInfo> listener) {
        // type is turned into text for the request, so type 2 is sent as "2".
        NetUtil.load(context, XApi.get(BaseApiService.class).getQuestionBank(unitId, String.valueOf(type)), listener);
    }
}
