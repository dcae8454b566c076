/*
 * Holds title, summary and payments strings; title and summary have setters, while payments has
 * only a getter and stays null unless the field is filled.
 */
package com.taltavia.app.data;

public class CommonInfo {

    private String title;
    private String summary;
    private String payments;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPayments() {
        return payments;
    }
}
