/*
 * Read-only learning-progress snapshot: several int markers and counters, hours and exam_at as
 * strings, and a delay count. The class computes nothing; no ratio of studied_subs to
 * user_subject_count is derived here, and nothing is derived from per.
 */
package com.taltavia.app.data.learn;

/**
 * 学习进度
 */
public class StatusBean {

    /**
     * is_pay, is_material and is_plan are ints rather than booleans.
     */
    private int is_pay;
    private int is_material;
    private int is_plan;
    private int per;
    private int studied_subs;
    private int user_subject_count;
    private int days;
    private String hours;
    private String exam_at;
    private int delay_count;

    public int getIs_pay() {
        return is_pay;
    }

    public int getIs_material() {
        return is_material;
    }

    public int getIs_plan() {
        return is_plan;
    }

    public int getPer() {
        return per;
    }

    public int getStudied_subs() {
        return studied_subs;
    }

    public int getUser_subject_count() {
        return user_subject_count;
    }

    public int getDays() {
        return days;
    }

    public String getHours() {
        return hours;
    }

    public String getExam_at() {
        return exam_at;
    }

    public int getDelay_count() {
        return delay_count;
    }
}
