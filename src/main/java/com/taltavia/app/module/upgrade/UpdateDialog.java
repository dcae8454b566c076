/*
 * A dialog offering an app update, created through its Builder. The constructor copies the
 * version, slogan, changelog and URL from the UpdateVersionDataBean into the dialog's text views.
 * It hides the cancel button when is_force is 1, and on "update" passes the bean to the listener.
 * The constructor uses the @BindView views right after super, so BaseDialog must bind them by
 * then.
 */
package com.taltavia.app.module.upgrade;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.R;
import com.taltavia.mvp.util.AppUtils;
import com.taltavia.mvp.util.StringUtils;
import com.taltavia.mvp.widgets.BaseDialog;

public class UpdateDialog extends BaseDialog {

    /**
     * Copied from the Builder; it may be null, in which case the update button does nothing.
     */
    private OnUpdateClickListener onUpdateClickListener;

    public interface OnUpdateClickListener {
        void onClick(UpdateDialog dialog, UpdateVersionDataBean result);
    }

    @BindView(R.id.btn_update)
    Button updateButton;

    @BindView(R.id.btn_cancel)
    Button cancelButton;

    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_update_one)
    TextView tvUpdateOne;
    @BindView(R.id.tv_update_two)
    TextView tvUpdateTwo;
    @BindView(R.id.tv_update_three)
    TextView tvUpdateThree;

    private boolean forceUpdate = false;
    private String updateData; //更新的数据集合
    private int minForceUpdate;

    private String newVersion; //新版本
    private String slogan;     //简述
    private String updateLog; //版本更新日志
    private String apkUrl;    //apk的url
    private String targetSize; //apk的大小

    private UpdateVersionDataBean updateVersionDataBean;

    private UpdateDialog(Builder builder, int theme) {

        super(builder.mContext, theme);
        this.setCancelable(builder.cancelable);
        this.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        this.onUpdateClickListener = builder.onUpdateClickListener;

        // A Builder without setUpdateVersionDataBean leaves this null, and the getVersion call
        // below then throws a NullPointerException.
        this.updateVersionDataBean = builder.updateVersionDataBean;
        newVersion = updateVersionDataBean.getVersion();
        slogan = updateVersionDataBean.getSlogan();
        updateLog = updateVersionDataBean.getContent();
        apkUrl = updateVersionDataBean.getUrl();

        AppUtils.getVersionCode(getContext());
        // Only the value 1 hides cancel; the cancelable and touch-outside settings still come from
        // the Builder.
        if (updateVersionDataBean.getIs_force() == 1) { //强更新
            cancelButton.setVisibility(View.GONE);
        }

        // Empty values leave the layout's own text in place.
        if (!StringUtils.isEmpty(newVersion)) {
            tvUpdateOne.setText(getContext().getString(R.string.new_version, newVersion));
        }
        if (!StringUtils.isEmpty(slogan)) {
            tvUpdateTwo.setText(slogan);
        }
        if (!StringUtils.isEmpty(updateLog)) {
            tvUpdateThree.setText(updateLog);
        }

        // The update button does not dismiss the dialog; closing it is left to the listener.
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUpdateClickListener != null) {
                    onUpdateClickListener.onClick(UpdateDialog.this,updateVersionDataBean);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    private UpdateDialog(Builder builder) {
        this(builder, 0);
    }

    public static class Builder {
        Context mContext;
        /**
         * Both default to true, so the dialog can be dismissed unless the caller turns this off.
         */
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        OnUpdateClickListener onUpdateClickListener;
        UpdateVersionDataBean updateVersionDataBean;
        int mTheme;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTheme(int theme) {
            this.mTheme = theme;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setUpdateClickListener(OnUpdateClickListener updateClickListener) {
            this.onUpdateClickListener = updateClickListener;
            return this;
        }

        public Builder setUpdateVersionDataBean(UpdateVersionDataBean updateVersionDataBean) {
            this.updateVersionDataBean = updateVersionDataBean;
            return this;
        }

        public UpdateDialog build() {
            // mTheme defaults to 0, and the one-argument constructor passes 0 anyway, so both
            // paths give super the same theme.
            if (mTheme == 0) {
                return new UpdateDialog(this);
            }
            return new UpdateDialog(this, mTheme);
        }
    }
}
