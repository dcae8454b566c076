package com.taltavia.app.data.history;

import com.taltavia.app.data.learn.DelaySubjectDetailBean;

/**
 * 已学学科的课程单元（与滞后学科单元同形）
 */
public class HistoryDetailBean extends DelaySubjectDetailBean {
}
