/*
 * Declares an SMS code request and a password reset that takes a mobile number, a code and the new
 * password. Each returns its result to the view as a message string.
 */
package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;

public class PasswordContract {

    public interface  Presenter extends BasePresenter {
        void smsFetch(String mobile, String auth, String type);

        void resetPassword(String mobile, String code, String password);
    }

    public interface View extends BaseView<Presenter>{
        void returnSmsFetch(String message);

        void returnResetPassword(String message);
    }

}
