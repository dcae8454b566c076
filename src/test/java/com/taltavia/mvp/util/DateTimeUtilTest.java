/*
 * Pins down DateTimeUtil's string formatting: a date, with or without a trailing time, becomes a
 * Chinese-style date and weekday, and a date-time gives its hour:minute and morning or afternoon.
 * Input that is not a real date or time comes back unchanged from the formatters, while the
 * weekday and half-day methods return an empty string.
 */
package com.taltavia.mvp.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DateTimeUtilTest {

    @Test
    public void dateToChineseDateAndWeekday() {
        assertEquals("2019年04月13日", DateTimeUtil.formatDate("2019-04-13"));
        assertEquals("星期六", DateTimeUtil.formatWeek("2019-04-13"));
        assertEquals("星期日", DateTimeUtil.formatWeek("2019-04-14"));
        assertEquals("星期六", DateTimeUtil.formatWeek("2020-02-29"));
        assertEquals("2019年04月13日", DateTimeUtil.formatDate("2019-04-13 09:30:00"));
        // 不是日期：formatDate 原样返回，formatWeek 为空
        assertEquals("2019-02-30", DateTimeUtil.formatDate("2019-02-30"));
        // February 30 does not exist, so it is rejected rather than rolled over to March 2.
        assertEquals("", DateTimeUtil.formatWeek("2019-02-30"));
    }

    @Test
    public void dateTimeToHourMinuteAndHalfDay() {
        assertEquals("09:05", DateTimeUtil.getHourMin("2019-04-13 09:05:00"));
        assertEquals("上午", DateTimeUtil.checkAMPM("2019-04-13 09:05:00"));
        assertEquals("上午", DateTimeUtil.checkAMPM("2019-04-13 11:59:59"));
        // Noon exactly already counts as afternoon.
        assertEquals("下午", DateTimeUtil.checkAMPM("2019-04-13 12:00:00"));
        assertEquals("23:30", DateTimeUtil.getHourMin("2019-04-13 23:30:00"));
        // 没有时间或时间不对：getHourMin 原样返回，checkAMPM 为空
        assertEquals("2019-04-13", DateTimeUtil.getHourMin("2019-04-13"));
        assertEquals("", DateTimeUtil.checkAMPM("2019-04-13"));
        assertEquals("2019-04-13 25:00:00", DateTimeUtil.getHourMin("2019-04-13 25:00:00"));
    }
}
