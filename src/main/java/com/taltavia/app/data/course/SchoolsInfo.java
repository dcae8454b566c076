/*
 * Read-only school record: ids, full and short names, logo, slogan, summary, two int markers
 * is_211 and is_985, and the school's departments as DepartmentsInfo. DepartmentsInfo in turn
 * lists SchoolsInfo, so the two types can nest each other.
 */
package com.taltavia.app.data.course;

import com.taltavia.app.data.home.DepartmentsInfo;

import java.util.List;

/**
 * 学校
 */
public class SchoolsInfo {

    private String school_id;
    private String department_id;
    private String name;
    private String short_name;
    private String logo;
    private String slogan;
    private String summary;
    /**
     * Kept as int, so callers compare against numbers rather than test a boolean.
     */
    private int is_211;
    private int is_985;
    private List<DepartmentsInfo> departments;

    public String getSchool_id() {
        return school_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getSummary() {
        return summary;
    }

    public int getIs_211() {
        return is_211;
    }

    public int getIs_985() {
        return is_985;
    }

    public List<DepartmentsInfo> getDepartments() {
        return departments;
    }
}
