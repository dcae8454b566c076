/*
 * Groups the lists that make up the home listing: banners, posts, departments and courses, each in
 * its own private field with a getter and a setter. No list is created by default, so each getter
 * returns null until its setter has been called.
 */
package com.taltavia.app.data.home;

import com.taltavia.app.data.course.CoursesInfo;

import java.util.List;

public class HomeListInfo {

    private List<BannersInfo> banners;
    private List<PostsInfo> posts;
    private List<DepartmentsInfo> departments;
    private List<CoursesInfo> courses;

    public List<BannersInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersInfo> banners) {
        this.banners = banners;
    }

    public List<PostsInfo> getPosts() {
        return posts;
    }

    public void setPosts(List<PostsInfo> posts) {
        this.posts = posts;
    }

    public List<DepartmentsInfo> getDepartments() {
        return departments;
    }

    public void setDepartments(List<DepartmentsInfo> departments) {
        this.departments = departments;
    }

    public List<CoursesInfo> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesInfo> courses) {
        this.courses = courses;
    }
}
