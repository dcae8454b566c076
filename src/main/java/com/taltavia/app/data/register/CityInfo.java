/*
 * Read-only city or province with int region id, short name and a flag that, unlike
 * SubjectsInfo.flag, has no setter.
 */
package com.taltavia.app.data.register;

/**
 * 城市/省份
 */
public class CityInfo {

    private int region_id;
    private String short_name;
    private boolean flag;

    public int getRegion_id() {
        return region_id;
    }

    public String getShort_name() {
        return short_name;
    }

    public boolean isFlag() {
        return flag;
    }
}
