/*
 * Holds a single read-only intro string for a chapter.
 */
package com.taltavia.app.data.detailcourse;

/**
 * 单元目录/知识点
 */
public class ChapterBean {

    private String intro;

    public String getIntro() {
        return intro;
    }
}
