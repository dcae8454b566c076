/*
 * Holds one list of CityInfo entries; the getter and setter pass the same list reference through
 * unchanged.
 */
package com.taltavia.app.data.register;

import java.util.List;

public class regions {

    private List<CityInfo> regions;

    public List<CityInfo> getRegions() {
        return regions;
    }

    public void setRegions(List<CityInfo> regions) {
        this.regions = regions;
    }
}
