/*
 * Turns server date and time strings into display text through the shared parse helper. Because
 * parse returns null instead of throwing, each formatter falls back to the input or an empty
 * string.
 */
package com.taltavia.mvp.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 接口的日期为 "yyyy-MM-dd"，时间为 "yyyy-MM-dd HH:mm:ss"
 */
public class DateTimeUtil {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getCurrentDateString() {
        // Creates a new SimpleDateFormat on each call, since one instance cannot be shared across
        // threads.
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date());
    }

    /**
     * "2019-04-13" → "2019年04月13日"；不是日期时原样返回
     */
    public static String formatDate(String date) {
        Date d = parse(date, DATE);
        return d == null ? date : new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(d);
    }

    /**
     * "2019-04-13" → "星期六"；不是日期时为 ""
     */
    public static String formatWeek(String date) {
        Date d = parse(date, DATE);
        // Calendar.SUNDAY is 1, so DAY_OF_WEEK - 1 indexes WEEK from Sunday; for 2019-04-13,
        // DAY_OF_WEEK is 7, which gives index 6.
        return d == null ? "" : WEEK[calendar(d).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "2019-04-13 09:30:00" → "09:30"；不是时间时原样返回
     */
    public static String getHourMin(String dateTime) {
        Date d = parse(dateTime, DATE_TIME);
        return d == null ? dateTime : new SimpleDateFormat("HH:mm", Locale.CHINA).format(d);
    }

    /**
     * "2019-04-13 09:30:00" → "上午"，12 点起为 "下午"；不是时间时为 ""
     */
    public static String checkAMPM(String dateTime) {
        Date d = parse(dateTime, DATE_TIME);
        if (d == null) {
            return "";
        }
        return calendar(d).get(Calendar.HOUR_OF_DAY) < 12 ? "上午" : "下午";
    }

    /**
     * 严格按 pattern 解析开头部分，解析不了为 null
     */
    static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient, so an impossible value such as 2019-02-30 gives null instead of rolling
        // into March.
        format.setLenient(false);
        // Parsing stops where the pattern ends and ignores trailing text, so "2019-04-13 09:30:00"
        // also parses with the date-only pattern.
        return format.parse(text, new ParsePosition(0));
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
