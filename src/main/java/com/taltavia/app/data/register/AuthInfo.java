/*
 * Holds one read-only access_token string; ReturnRegisterInfo pairs it with a user.
 */
package com.taltavia.app.data.register;

public class AuthInfo {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
