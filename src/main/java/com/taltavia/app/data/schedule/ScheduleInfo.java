/*
 * One schedule entry with an int status, start and end strings, a date string and the subjects
 * planned for it; all read-only.
 */
package com.taltavia.app.data.schedule;

import com.taltavia.app.data.course.SubjectsInfo;

import java.util.List;

/**
 * 日程表
 */
public class ScheduleInfo {

    /**
     * An int whose values this class does not interpret.
     */
    private int status;
    private String started_at;
    private String ended_at;
    private String date;
    private List<SubjectsInfo> subjects;

    public int getStatus() {
        return status;
    }

    public String getStarted_at() {
        return started_at;
    }

    public String getEnded_at() {
        return ended_at;
    }

    public String getDate() {
        return date;
    }

    public List<SubjectsInfo> getSubjects() {
        return subjects;
    }
}
