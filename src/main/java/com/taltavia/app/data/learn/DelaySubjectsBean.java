/*
 * Read-only list of delayed subjects, each an int subject id and a name; HistoryBean extends it
 * with the same shape.
 */
package com.taltavia.app.data.learn;

import java.util.List;

/**
 * 滞后学科
 */
public class DelaySubjectsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int subject_id;
        private String name;

        public int getSubject_id() {
            return subject_id;
        }

        public String getName() {
            return name;
        }
    }
}
