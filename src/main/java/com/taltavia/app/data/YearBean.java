/*
 * Read-only list of yearly entries, each a single label string; UserInfo keeps one such entry.
 */
package com.taltavia.app.data;

import java.util.List;

public class YearBean {

    private List<YearlyBean> yearly;

    public List<YearlyBean> getYearly() {
        return yearly;
    }

    public static class YearlyBean {
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
