/*
 * Read-only category list: a subtitle string and the subjects in it as SubjectsInfo entries.
 */
package com.taltavia.app.data.course;

import java.util.List;

/**
 * 课程分类列表
 */
public class CourseCategoryInfo {

    private String subtitle;
    private List<SubjectsInfo> data;

    public String getSubtitle() {
        return subtitle;
    }

    public List<SubjectsInfo> getData() {
        return data;
    }
}
