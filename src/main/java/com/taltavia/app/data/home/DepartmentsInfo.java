/*
 * Department record with ids, name, avatar, intro, summary, price and original price, duration and
 * student count, all as strings, plus lists of schools and subjects. Only subjects can be replaced
 * after creation. It refers to SchoolsInfo and SubjectsInfo, and SchoolsInfo refers back to it, so
 * the data can form nested trees.
 */
package com.taltavia.app.data.home;

import com.taltavia.app.data.course.SchoolsInfo;
import com.taltavia.app.data.course.SubjectsInfo;

import java.util.List;

/**
 * 专业
 */
public class DepartmentsInfo {

    private String school_id;
    private String department_id;
    private String name;
    private String avatar;
    private String intro;
    private String summary;
    /**
     * price and price_original are separate strings; nothing here compares or derives one from the
     * other.
     */
    private String price;
    private String price_original;
    private String duration;
    private String students;
    private List<SchoolsInfo> schools;
    private List<SubjectsInfo> subjects;

    public String getSchool_id() {
        return school_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }

    public String getSummary() {
        return summary;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_original() {
        return price_original;
    }

    public String getDuration() {
        return duration;
    }

    public String getStudents() {
        return students;
    }

    public List<SchoolsInfo> getSchools() {
        return schools;
    }

    public List<SubjectsInfo> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsInfo> subjects) {
        this.subjects = subjects;
    }
}
