/*
 * Format checks on whole strings for phone numbers, email addresses and ID card numbers; a null
 * argument throws NullPointerException.
 */
package com.taltavia.mvp.util;

public class Validator {
    private static final String MOBILE = "1[3-9]\\d{9}";
    private static final String EMAIL = "[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}";
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 11 位大陆手机号，1 开头、第二位 3-9
     */
    public static boolean isMobile(String mobile) {
        return mobile.matches(MOBILE);
    }

    public static boolean isEmail(String email) {
        return email.matches(EMAIL);
    }

    /**
     * 18 位居民身份证号：第 7-14 位是有效的出生日期，末位校验码（GB 11643，可为 X/x）正确
     */
    public static boolean isIDCard(String id) {
        // The format check runs first, which guarantees 18 characters for the substring and charAt
        // calls below.
        if (!id.matches("\\d{17}[\\dXx]") || DateTimeUtil.parse(id.substring(6, 14), "yyyyMMdd") == null) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits, modulo 11, indexes ID_CHECK_CODES. A sum of 123
        // leaves 2, so the last character must be X or x.
        return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
