/*
 * Read-only guide entry holding a title and a base_url string.
 */
package com.taltavia.app.data.home;

/**
 * 学习指南
 */
public class KnowledgeInfo {

    private String title;
    private String base_url;

    public String getTitle() {
        return title;
    }

    public String getBase_url() {
        return base_url;
    }
}
