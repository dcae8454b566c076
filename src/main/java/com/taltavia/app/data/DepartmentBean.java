/*
 * Wraps a list of departments, each pairing a school's id and name with a department's id and
 * name; every member is read-only, with no setters.
 */
package com.taltavia.app.data;

import java.util.List;

public class DepartmentBean {

    private List<DepartmentsBean> departments;

    public List<DepartmentsBean> getDepartments() {
        return departments;
    }

    /**
     * One entry; its ids are ints, unlike the String ids kept in DepartmentsInfo.
     */
    public static class DepartmentsBean {
        private int school_id;
        private String school_name;
        private int department_id;
        private String department_name;

        public int getSchool_id() {
            return school_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public String getDepartment_name() {
            return department_name;
        }
    }
}
