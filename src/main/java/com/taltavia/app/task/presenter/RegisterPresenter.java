/*
 * Handles the account flows: the identity request, splash and banner loading, registration,
 * password login, quick login with a code, SMS sending and SMS verification. Each method starts a
 * RegisterModel request. Once the activity is confirmed alive, it passes the result to the
 * matching view method. Successful register, login and quick login responses go through
 * saveUserInfo, which writes the user and token data to shared preferences before the view is
 * told, so the view can read them at once. login differs from the others by answering the view
 * with null on every failure path.
 */
package com.taltavia.app.task.presenter;

import android.app.Activity;
import android.content.Context;

import com.taltavia.app.MyApplication;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.UserInfo;
import com.taltavia.app.data.home.DepartmentsInfo;
import com.taltavia.app.data.register.AuthInfo;
import com.taltavia.app.data.register.ReturnRegisterInfo;
import com.taltavia.app.data.register.SplashInfo;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.task.interfac.RegisterContract;
import com.taltavia.app.task.model.RegisterModel;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.mvp.toast.ToastUtil;
import com.taltavia.mvp.util.SpChangeObjectUtils;

public class RegisterPresenter implements RegisterContract.Presenter {

    private RegisterContract.View view;
    private RegisterModel model;
    private Context context;

    /**
     * Creates its own RegisterModel and registers with the view; the kept context is cast to
     * Activity in each success callback.
     */
    public RegisterPresenter(Context context, RegisterContract.View view) {
        this.context = context;
        this.view = view;
        model = new RegisterModel();
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void makeidentity() {

        // No isOk check is made, so the view receives whatever data the response carries, whatever
        // its status.
        model.makeidentity(context, new OnLoadListener<String>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<String> t) {
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                view.returnMakeidentity(t.getData());
            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(),errMsg);
            }
        });


    }

    /**
     * 获取首页启动页及banner
     */
    @Override
    public void getSplashBanner() {
        // Loads the data used by the splash screen and the home banner.
        model.getSplashBanner(context, new OnLoadListener<SplashInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<SplashInfo> t) {
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // On success the SplashInfo is forwarded as is, without a status check.
                view.returnSplashBanner(t.getData());
            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(),errMsg);
                // The view still gets a call with null on failure, so the splash screen can carry
                // on without banner data.
                view.returnSplashBanner(null);
            }
        });

    }

    /**
     * 注册登录
     */
    @Override
    public void register(final String mobile, final String psd, String code) {

        model.register(context, mobile, psd, code, new OnLoadListener<ReturnRegisterInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ReturnRegisterInfo> t) {

                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // The server message is shown for both outcomes; only a successful response saves
                // the user and notifies the view.
                ToastUtil.showShort(MyApplication.getInstance(),t.getMessage());
                if (t.isOk()) {
                    // Saving happens before the view call, so preferences already hold the token
                    // and ids when the view reacts.
                    saveUserInfo(mobile, psd, t.getData());
                    view.returnRegister(t.getData().getUser());
                }
            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(),errMsg);
            }
        });

    }

    /**
     * 登录
     */
    @Override
    public void login(final String mobile, final String psd) {
        model.login(context, mobile, psd, new OnLoadListener<ReturnRegisterInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ReturnRegisterInfo> t) {


                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    // Unlike the other callbacks, login reports null even when the screen is
                    // closing. Every path through these callbacks therefore ends in a returnLogin
                    // call.
                    view.returnLogin(null);
                    return;
                }

                if (t.isOk()) {
                    saveUserInfo(mobile, psd, t.getData());
                    view.returnLogin(t.getData().getUser());
                } else {
                    // A rejected login reaches the view as null before the server message is
                    // toasted.
                    view.returnLogin(null);
                    ToastUtil.showShort(MyApplication.getInstance(),t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(),errMsg);
                view.returnLogin(null);
            }
        });
    }

    /**
     * 快速登录
     */
    @Override
    public void quick_login(final String mobile, String code) {

        model.quick_login(context, mobile, code, new OnLoadListener<ReturnRegisterInfo>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<ReturnRegisterInfo> t) {
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Success is tested as error code 0 here, not through isOk.
                if (t.getError() == 0) {
                    // Quick login has no password, so an empty string is passed as the phone's
                    // password.
                    saveUserInfo(mobile, "", t.getData());
                    view.returnQuick_login(t.getData().getUser());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(),t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(),errMsg);

            }
        });

    }

    /**
     * 发送短信
     */
    @Override
    public void smsFetch(String mobile, String auth, String type) {

        // A raw listener is used because only the response message matters here.
        model.smsFetch(context, mobile, auth, type, new OnLoadListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse t) {
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // The message toast is shown in every case, while the view receives the message
                // only on success.
                ToastUtil.showShort(MyApplication.getInstance(),t.getMessage());
                if (t.isOk()) {
                    view.returnSmsFetch(t.getMessage());
                }

            }

            @Override
            public void onLoadFailed(String errMsg) {
                ToastUtil.showShort(MyApplication.getInstance(),errMsg);
            }
        });

    }

    /**
     * 发送短信验证验证
     */
    @Override
    public void smsVerify(String mobile, String code) {

        model.smsVerify(context, mobile, code, new OnLoadListener<String>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse<String> t) {
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (t.isOk()) {
                    // The verification result comes from the data field, unlike smsFetch, which
                    // uses the message.
                    view.returnSmsVerify(t.getData());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(),t.getMessage());
                }
            }

            @Override
            public void onLoadFailed(String errMsg) {

                ToastUtil.showShort(MyApplication.getInstance(),errMsg);

            }
        });

    }

    /**
     * Static so other code can store a login result without a presenter. It returns without
     * writing anything when registerInfo, its user or its auth is null. All writes use the
     * application context, so they do not depend on the activity being alive.
     */
    public static void saveUserInfo(String phone, String psd, ReturnRegisterInfo registerInfo) {
        if (registerInfo == null) return;
        UserInfo user = registerInfo.getUser();
        AuthInfo auth = registerInfo.getAuth();
        if (user == null || auth == null) return;
        //保存用户信息
        SpChangeObjectUtils.putObject(MyApplication.getInstance(),user);
        SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_LOGIN_NAME, phone);
        SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_LOGIN_PSD, "");
        // The user id is stored as an int, taken from the user object, not from the phone.
        SharedPreferencesUtils.saveInt(MyApplication.getInstance(), ConfigSP.SP_USER_ID, user.getUser_id());
        //保存token
        SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_TOKEN, auth.getAccess_token());
        //保存学院专业
        SharedPreferencesUtils.save(ConfigSP.SP_DEPARTMENTS_FILE, ConfigSP.SP_DEPARTMENTS_LIST, user.getDepartments());
        //保存学校id
        DepartmentsInfo department = user.getDepartment();
        // If the department is null, the method stops after the token and department list are
        // saved. The stored school and department ids then keep their earlier values.
        if (department == null) return;
        SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_USER_SCHOOL_ID, department.getSchool_id());
        SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_USER_DEPARTMENT_ID, department.getDepartment_id());
    }
}
