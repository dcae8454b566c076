/*
 * Registration result pairing a UserInfo with its AuthInfo token; both are read-only.
 */
package com.taltavia.app.data.register;

import com.taltavia.app.data.UserInfo;

public class ReturnRegisterInfo {

    private UserInfo user;
    private AuthInfo auth;

    public UserInfo getUser() {
        return user;
    }

    public AuthInfo getAuth() {
        return auth;
    }
}
