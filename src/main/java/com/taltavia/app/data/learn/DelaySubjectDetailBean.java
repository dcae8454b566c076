/*
 * Units of a delayed subject, nested as units.data; each DataBean is a plain UnitsDetailInfo, and
 * HistoryDetailBean reuses this shape.
 */
package com.taltavia.app.data.learn;

import com.taltavia.app.data.UnitsDetailInfo;

import java.util.List;

/**
 * 滞后学科的课程单元
 */
public class DelaySubjectDetailBean {

    private UnitsBean units;

    public UnitsBean getUnits() {
        return units;
    }

    public static class UnitsBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean extends UnitsDetailInfo {
        }
    }
}
