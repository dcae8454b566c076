/*
 * Fetches instant-messaging credentials and user details through IMModel and passes them to the
 * IMContract.View, storing parts of each result along the way. The token goes both into the
 * process-wide MyApplication.mIMInfo and into SharedPreferences, while the customer-service lookup
 * and the by-IMID lookup save identity fields under their own preference keys. Every success
 * callback drops the response if the Activity is gone, and a server rejection is ignored with no
 * toast and no view call.
 */
package com.taltavia.app.task.presenter;

import android.app.Activity;
import android.content.Context;

import com.taltavia.app.MyApplication;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.IMInfo;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.task.interfac.IMContract;
import com.taltavia.app.task.model.IMModel;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.mvp.toast.ToastUtil;

public class IMPresenter implements IMContract.Presenter {

    private Context                 context;
    private IMContract.View         view;
    private IMModel                 model;

    public IMPresenter(Context context, IMContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new IMModel();
        this.view.setPresenter(this);
    }

    @Override
    public void imToken() {
        model.imToken(context, new OnLoadListener<IMInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<IMInfo> t) {
                Activity activity = (Activity)context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                if (t.isOk()) {

                    // The token is written to the shared in-memory IMInfo and then to preferences
                    // before the view is notified, so both copies are current when returnImToken
                    // runs; a later imToken response overwrites both.
                    MyApplication.mIMInfo.setToken(t.getData().getToken());
                    SharedPreferencesUtils.saveString(context, ConfigSP.SP_IM_TOKEN, t.getData().getToken());
                    view.returnImToken(t.getData());
                }
            }

            // Failures produce only a toast. In this class no view method is called on a failure
            // or on a rejection.
            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * Looks up the customer-service account. Its IM id and name go under the SP_IM_CUSTOM keys,
     * separate from the SP_IM_USER keys written by getImUserInfoByIMID, so the two identities do
     * not overwrite each other.
     */
    @Override
    public void getIMCS() {
        model.getImCs(context, new OnLoadListener<IMInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<IMInfo> t) {
                Activity activity = (Activity)context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    SharedPreferencesUtils.saveString(context, ConfigSP.SP_IM_CUSTOM_ID, t.getData().getImid());
                    SharedPreferencesUtils.saveString(context, ConfigSP.SP_IM_CUSTOM_NAME, t.getData().getName());
                    view.returnGetIMCS(t.getData());
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * Pass-through only: the user info goes to the view without being stored anywhere.
     */
    @Override
    public void getImUserInfo(String userId) {
        model.getImUserInfo(context, userId, new OnLoadListener<IMInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<IMInfo> t) {
                Activity activity = (Activity)context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    view.returnGetImUserInfo(t.getData());
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * Resolves a user by IM id and caches the id, name and avatar in preferences before the view
     * sees them; each call replaces the user stored by the previous one.
     */
    @Override
    public void getImUserInfoByIMID(String imid) {
        model.getImUserInfoByIMID(context, imid, new OnLoadListener<IMInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {
            }

            @Override
            public void onLoadSucessed(BaseResponse<IMInfo> t) {
                Activity activity = (Activity)context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    SharedPreferencesUtils.saveString(context, ConfigSP.SP_IM_USER_ID, t.getData().getImid());
                    SharedPreferencesUtils.saveString(context, ConfigSP.SP_IM_USER_NAME, t.getData().getName());
                    SharedPreferencesUtils.saveString(context, ConfigSP.SP_IM_USER_AVATAR, t.getData().getAvatar());
                    view.returnGetImUserInfoByIMID(t.getData());
                }
            }

            @Override
            public void onLoadFailed(String message) {
                ToastUtil.showShort(MyApplication.getInstance(), message);
            }
        });
    }

    /**
     * start and onDestroy do nothing. Requests run only when the view calls them and are never
     * cancelled, which leaves the isFinishing guard as the only check against late responses.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
