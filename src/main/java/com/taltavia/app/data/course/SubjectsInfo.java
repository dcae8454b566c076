/*
 * Subject record that also serves as a home-page group. Besides the subject's own ids, names,
 * code, cover, texts, dates and int markers, it can hold one CoursesInfo, and type, title and
 * subjectsInfoList let one instance head a group of further SubjectsInfo entries. flag marks
 * selection. Most fields have setters so instances can be built or adjusted in code; name, intro,
 * slogan, num, started_at and is_free are read-only.
 */
package com.taltavia.app.data.course;

import java.util.List;

/**
 * 学科
 */
public class SubjectsInfo {

    private String school_id;
    private String department_id;
    private String subject_id;
    private String subject_name;
    /**
     * name sits beside subject_name and has no setter; they are separate fields and nothing keeps
     * them in step.
     */
    private String name;
    private String code;
    private String cover;
    private String summary;
    private String intro;
    private String slogan;
    /**
     * num and started_at are Strings; any numeric or date handling is left to callers.
     */
    private String num;
    private String started_at;
    private int is_free;
    private int is_public;
    private int is_professional;
    /**
     * A single CoursesInfo, not a list.
     */
    private CoursesInfo courses;
    // 首页课程分组
    private String type;
    private String title;
    /**
     * Self-referencing list: a group entry holds child SubjectsInfo items here, and the type
     * itself puts no limit on nesting depth.
     */
    private List<SubjectsInfo> subjectsInfoList;
    // 是否选中
    private boolean flag;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIntro() {
        return intro;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getNum() {
        return num;
    }

    public String getStarted_at() {
        return started_at;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_public() {
        return is_public;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }

    public int getIs_professional() {
        return is_professional;
    }

    public void setIs_professional(int is_professional) {
        this.is_professional = is_professional;
    }

    public CoursesInfo getCourses() {
        return courses;
    }

    public void setCourses(CoursesInfo courses) {
        this.courses = courses;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SubjectsInfo> getSubjectsInfoList() {
        return subjectsInfoList;
    }

    public void setSubjectsInfoList(List<SubjectsInfo> subjectsInfoList) {
        this.subjectsInfoList = subjectsInfoList;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Defaults to false and changes only through this setter, independent of any other entry's
     * flag.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
