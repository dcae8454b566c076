/*
 * Read-only list of order benefits, each a title and a summary string; neither level has setters.
 */
package com.taltavia.app.data.personal;

import java.util.List;

/**
 * 订单权益(系所礼包)
 */
public class RightsBean {

    private List<BenefitsBean> benefits;

    public List<BenefitsBean> getBenefits() {
        return benefits;
    }

    public static class BenefitsBean {
        private String title;
        private String summary;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }
    }
}
