/*
 * Read-only holder for app upgrade details: version, slogan, content, url and an int force flag.
 * It exposes them through getters only and has no setters.
 */
package com.taltavia.app.module.upgrade;

/**
 * APP升级信息
 */
public class UpdateVersionDataBean {

    private String version;
    private String slogan;
    private String content;
    private String url;
    private int is_force;

    public String getVersion() {
        return version;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_force() {
        return is_force;
    }
}
