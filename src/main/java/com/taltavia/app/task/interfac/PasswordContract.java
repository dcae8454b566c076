package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;

public class PasswordContract {

    public interface  Presenter extends BasePresenter {
        void smsFetch(String appid, String mobile, String sign);

        void resetPassword(String mobile, String password, String code);
    }

    public interface View extends BaseView<Presenter>{
        void returnSmsFetch(String message);

        void returnResetPassword(String message);
    }

}
