/*
 * Fills the support contact page through a chain of presenter calls. initView asks for an IM
 * token, and the token callback then requests both the support agent and the current user's IM
 * profile. The agent callback shows the agent's name and requests that agent's profile by IM id,
 * whose avatar Glide then loads. The calls run in this order because each later one is made only
 * from the callback before it.
 */
package com.taltavia.app.activity.im;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.IMInfo;
import com.taltavia.app.task.interfac.IMContract;
import com.taltavia.app.task.presenter.IMPresenter;
import com.taltavia.app.utils.SharedPreferencesUtils;

/**
 * 在线客服：获取IM token 与客服，显示当前对话的客服
 */
public class ConnServerActivity extends BaseActivity implements IMContract.View {

    private IMPresenter presenter;
    private TextView tvName;
    private TextView tvUser;
    private ImageView imgAvatar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConnServerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conn_server;
    }

    @Override
    protected void initView() {
        setRefreshable(false);
        setTitle(getCenterTextView(), "在线客服");
        tvName = findViewById(R.id.conn_server_name);
        tvUser = findViewById(R.id.conn_server_user);
        imgAvatar = findViewById(R.id.conn_server_avatar);
        presenter = new IMPresenter(this, this);
        presenter.imToken();
    }

    @Override
    public void returnImToken(IMInfo data) {
        presenter.getIMCS();
        // The user id comes from shared preferences with 0 as the default and is sent as a string,
        // so a missing id requests the profile for "0".
        presenter.getImUserInfo(SharedPreferencesUtils.getInt(this, ConfigSP.SP_USER_ID, 0) + "");
    }

    @Override
    public void returnGetImUserInfo(IMInfo data) {
        if (data != null) {
            tvUser.setText("我：" + data.getName());
        }
    }

    @Override
    public void returnGetIMCS(IMInfo data) {
        tvName.setText(data.getName());
        presenter.getImUserInfoByIMID(data.getImid());
    }

    @Override
    public void returnGetImUserInfoByIMID(IMInfo data) {
        Glide.with(this).load(data.getAvatar()).into(imgAvatar);
    }

    @Override
    public void setPresenter(IMContract.Presenter presenter) {
    }
}
