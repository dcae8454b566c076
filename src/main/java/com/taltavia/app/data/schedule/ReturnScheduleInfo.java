/*
 * Schedule result: a note, a list of ScheduleInfo entries and a separate top-level subject list,
 * all read-only; each ScheduleInfo also carries its own subjects.
 */
package com.taltavia.app.data.schedule;

import com.taltavia.app.data.course.SubjectsInfo;

import java.util.List;

/**
 * 推荐/自定义课程表
 */
public class ReturnScheduleInfo {

    private String note;
    private List<ScheduleInfo> schedules;
    private List<SubjectsInfo> subjects;

    public String getNote() {
        return note;
    }

    public List<ScheduleInfo> getSchedules() {
        return schedules;
    }

    public List<SubjectsInfo> getSubjects() {
        return subjects;
    }
}
