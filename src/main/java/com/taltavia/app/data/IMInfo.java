/*
 * Holds an identity's id, name, avatar and token strings; only token has a setter, so the token
 * can be replaced after the object exists.
 */
package com.taltavia.app.data;

public class IMInfo {

    private String imid;
    private String name;
    private String avatar;
    private String token;

    public String getImid() {
        return imid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
