package com.taltavia.app.data.history;

import java.util.List;

/**
 * 已学学科
 */
public class HistoryBean {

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
