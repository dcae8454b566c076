/*
 * Read-only wrapper around a list of UnitsDetailInfo course units in data.
 */
package com.taltavia.app.data.course;

import com.taltavia.app.data.UnitsDetailInfo;

import java.util.List;

/**
 * 课程单元列表
 */
public class UnitsInfo {

    private List<UnitsDetailInfo> data;

    public List<UnitsDetailInfo> getData() {
        return data;
    }
}
