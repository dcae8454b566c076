/*
 * Holds one list of CommonInfo entries; the setter keeps the caller's list reference as given,
 * null included.
 */
package com.taltavia.app.data.register;

import com.taltavia.app.data.CommonInfo;

import java.util.List;

public class ReturnPolicyInfo {

    private List<CommonInfo> benefits;

    public List<CommonInfo> getBenefits() {
        return benefits;
    }

    public void setBenefits(List<CommonInfo> benefits) {
        this.benefits = benefits;
    }
}
