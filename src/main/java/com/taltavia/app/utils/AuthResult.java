/*
 * Reads an authorization result map into its status and two codes.
 */
package com.taltavia.app.utils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus，以及 result 中的 auth_code、result_code
 */
public class AuthResult {

    private String resultStatus;
    private String authCode;
    private String resultCode;

    /**
     * Splits result on '&' and each item at its first '=', so an item without '=' is skipped and a
     * later auth_code overwrites an earlier one. With removeBrackets, a value such as "abc" in
     * double quotes becomes abc, while a lone quote is kept. When result is null, authCode and
     * resultCode stay null.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String item : result.split("&")) {
            int i = item.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = item.substring(0, i);
            String value = item.substring(i + 1);
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("result_code".equals(key)) {
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getResultCode() {
        return resultCode;
    }
}
