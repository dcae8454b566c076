// Stand-in for the Alipay SDK's PayTask: there is no Alipay here, so payV2 answers unpaid (resultStatus "6001", user cancelled).
// TEST ONLY: setNextResult(status) makes the next payV2 answer with that status (e.g. "9000" paid); nothing in the app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String nextStatus;

    /** 没有支付宝客户端可调起，用不到 activity */
    public PayTask(Activity activity) {
    }

    /** 仅供测试：下一次 payV2 的 resultStatus */
    public static void setNextResult(String resultStatus) {
        nextStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Returns at once and ignores showLoading; the SDK blocks until payment ends.
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        boolean paid = "9000".equals(status);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
