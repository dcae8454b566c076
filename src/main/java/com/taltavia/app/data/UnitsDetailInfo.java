/*
 * One course unit: ids, title, cover, price, promo type, student count, a studyable int and a
 * media block with url and duration. Only price can change after creation through its setter;
 * DayCourseBean.UnitsBean and DelaySubjectDetailBean.UnitsBean.DataBean both extend it.
 */
package com.taltavia.app.data;

/**
 * 课程单元
 */
public class UnitsDetailInfo {

    private String unit_id;
    private int course_id;
    private String title;
    private String cover;
    private String price;
    private int promo_type;
    private String students;
    private int studyable;
    private MediaBean media;

    public String getUnit_id() {
        return unit_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPromo_type() {
        return promo_type;
    }

    public String getStudents() {
        return students;
    }

    public int getStudyable() {
        return studyable;
    }

    /**
     * Returns null when no media block has been assigned, since the field has no initial value.
     */
    public MediaBean getMedia() {
        return media;
    }

    public static class MediaBean {
        private String url;
        private String duration;

        public String getUrl() {
            return url;
        }

        public String getDuration() {
            return duration;
        }
    }
}
