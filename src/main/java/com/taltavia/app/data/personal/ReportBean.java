package com.taltavia.app.data.personal;

import java.util.List;

/**
 * 录取通知书
 */
public class ReportBean {

    private List<LettersBean> data;

    public List<LettersBean> getData() {
        return data;
    }

    public static class LettersBean {
        private String user_name;
        private String school_name;
        private String department_name;
        private String joined_at;

        public String getUser_name() {
            return user_name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public String getJoined_at() {
            return joined_at;
        }
    }
}
