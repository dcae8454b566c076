/*
 * User tag with an id and title fixed at construction and a checked flag, the only field that can
 * change afterwards; UserInfo holds a list of these.
 */
package com.taltavia.app.data;

/**
 * 用户标签
 */
public class TagBean {

    private int id;
    private String title;
    private boolean checked;

    public TagBean(int id, String title, boolean checked) {
        this.id = id;
        this.title = title;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
