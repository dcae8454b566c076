/*
 * Wraps a list of SchoolsInfo entries in one data field, read and replaced only through its
 * accessors.
 */
package com.taltavia.app.data;

import com.taltavia.app.data.course.SchoolsInfo;

import java.util.List;

public class ReturnSchoolProInfo {
    private List<SchoolsInfo> data;

    public List<SchoolsInfo> getData() {
        return data;
    }

    public void setData(List<SchoolsInfo> data) {
        this.data = data;
    }
}
