/*
 * Declares requests for an instant messaging token, for user info looked up by app user id or by
 * messaging id, and for getIMCS. Each result returns to the view as an IMInfo.
 */
package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;
import com.taltavia.app.data.IMInfo;

public class IMContract {

    public interface  Presenter extends BasePresenter {
        void imToken();

        void getImUserInfo(String userId);

        void getImUserInfoByIMID(String imUserId);

        void getIMCS();
    }

    public interface View extends BaseView<Presenter>{
        void returnImToken(IMInfo data);

        void returnGetImUserInfo(IMInfo data);

        void returnGetImUserInfoByIMID(IMInfo data);

        void returnGetIMCS(IMInfo data);
    }

}
