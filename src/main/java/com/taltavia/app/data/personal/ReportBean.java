/*
 * Read-only list of letters; LettersBean adds nothing to NoticeInfo, so each carries the same four
 * strings.
 */
package com.taltavia.app.data.personal;

import com.taltavia.app.data.NoticeInfo;

import java.util.List;

/**
 * 录取通知书
 */
public class ReportBean {

    private List<LettersBean> data;

    public List<LettersBean> getData() {
        return data;
    }

    public static class LettersBean extends NoticeInfo {
    }
}
