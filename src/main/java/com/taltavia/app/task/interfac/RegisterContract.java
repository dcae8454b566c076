/*
 * Declares the sign-up and sign-in requests: splash banner, identity setup, SMS fetch and verify,
 * registration, password login and code login. Registration and both logins return a UserInfo; the
 * other steps return a message string or splash data.
 */
package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;
import com.taltavia.app.data.UserInfo;
import com.taltavia.app.data.register.SplashInfo;

public class RegisterContract {

    public interface  Presenter extends BasePresenter {
        void getSplashBanner();

        /**
         * 请求头部
         */
        void makeidentity();

        void smsFetch(String mobile, String auth, String type);

        void smsVerify(String mobile, String code);

        void register(String mobile, String password, String code);

        void login(String mobile, String password);

        /**
         * Takes a code instead of a password, unlike login, yet returns the same UserInfo.
         */
        void quick_login(String mobile, String code);

    }

    public interface View extends BaseView<Presenter>{
        void returnSplashBanner(SplashInfo data);

        void returnMakeidentity(String message);

        void returnSmsFetch(String message);

        void returnSmsVerify(String message);

        void returnRegister(UserInfo data);

        void returnLogin(UserInfo data);

        void returnQuick_login(UserInfo data);
    }

}
