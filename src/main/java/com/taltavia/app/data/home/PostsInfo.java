/*
 * Read-only news item with id, title, thumbnail, promo label and url strings; the id is a String,
 * so compare it with equals, not ==.
 */
package com.taltavia.app.data.home;

/**
 * 资讯
 */
public class PostsInfo {

    private String post_id;
    private String title;
    private String thumbnail;
    private String promo_label;
    private String url;

    public String getPost_id() {
        return post_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPromo_label() {
        return promo_label;
    }

    public String getUrl() {
        return url;
    }
}
