/*
 * Home payload: banners plus a data list of any element type T.
 */
package com.taltavia.app.data.home;

import java.util.List;

public class HomeInfo<T> {

    private List<BannersInfo> banners;
    private List<T> data;

    public List<BannersInfo> getBanners() {
        return banners;
    }

    public List<T> getData() {
        return data;
    }
}
