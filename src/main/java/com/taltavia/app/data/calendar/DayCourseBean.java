/*
 * Units of one day; each UnitsBean is a UnitsDetailInfo plus a read-only int subject id.
 */
package com.taltavia.app.data.calendar;

import com.taltavia.app.data.UnitsDetailInfo;

import java.util.List;

/**
 * 某天的课程
 */
public class DayCourseBean {

    private List<UnitsBean> units;

    public List<UnitsBean> getUnits() {
        return units;
    }

    /**
     * Inherits every unit field and setPrice.
     */
    public static class UnitsBean extends UnitsDetailInfo {
        private int subject_id;

        public int getSubject_id() {
            return subject_id;
        }
    }
}
