/*
 * Read-only banner with title, image and url strings; HomeInfo carries a list of them.
 */
package com.taltavia.app.data.home;

public class BannersInfo {

    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
