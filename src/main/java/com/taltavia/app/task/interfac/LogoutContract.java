/*
 * Declares a single logout request whose outcome comes back to the view as a message string.
 */
package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;

public class LogoutContract {

    public interface  Presenter extends BasePresenter {
        void logout();
    }

    public interface View extends BaseView<Presenter>{
        void returnLogout(String message);
    }

}
