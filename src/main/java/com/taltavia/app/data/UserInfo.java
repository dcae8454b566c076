/*
 * Profile of one user: id, name, avatar, gender, a yearly label, tags and department data. Name,
 * avatar and tags have setters so a profile can be edited in place; the other fields are
 * read-only. ReturnRegisterInfo carries one alongside an AuthInfo.
 */
package com.taltavia.app.data;

import com.taltavia.app.data.home.DepartmentsInfo;

import java.util.List;

public class UserInfo {

    private int user_id;
    private String name;
    private String avatar;
    private String gender;
    /**
     * Typed as YearBean.YearlyBean, so it holds one label rather than YearBean's whole list.
     */
    private YearBean.YearlyBean yearly;
    private List<TagBean> tags;
    private DepartmentsInfo department;
    private List<DepartmentsInfo> departments;

    public int getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public YearBean.YearlyBean getYearly() {
        return yearly;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public DepartmentsInfo getDepartment() {
        return department;
    }

    public List<DepartmentsInfo> getDepartments() {
        return departments;
    }
}
