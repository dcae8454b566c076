package com.taltavia.app.data.history;

import com.taltavia.app.data.learn.DelaySubjectsBean;

/**
 * 已学学科（与滞后学科同形）
 */
public class HistoryBean extends DelaySubjectsBean {
}
