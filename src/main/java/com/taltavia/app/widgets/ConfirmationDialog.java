/*
 * Builds a modal confirmation dialog with an optional title and message and either a left/right
 * button pair or a single confirm button. Callers fill a Builder with texts, color resources,
 * flags and listeners, then call build, whose private constructor applies them to the bound views
 * and keeps the listeners. Button taps arrive in onViewClicked, which passes this dialog to the
 * matching listener; onViewClicked itself never dismisses, so closing the dialog falls to the
 * listener.
 */
package com.taltavia.app.widgets;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltavia.app.R;
import com.taltavia.mvp.widgets.BaseDialog;

/**
 * 功 能： 确认对话框
 */
public class ConfirmationDialog extends BaseDialog {

    /**
     * These views are read directly in the constructor body, so they must already be bound by the
     * time the superclass constructor returns.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.view_divide)
    View viewDivide;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Copied from the builder at construction; a null listener makes its button's tap do nothing.
     */
    private OnLeftClickListener mOnLeftClickListener;
    private OnRightClickListener mOnRightClickListener;
    private OnSureClickListener mOnSureClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirmation;
    }

    /**
     * Order matters: the confirm step runs after the pair so it can hide the pair row, and the
     * none flag runs last so it overrides every visibility set above. For example, with left and
     * right texts and no confirm text, the row and both buttons show; adding a confirm text hides
     * the row and shows only the confirm button.
     */
    private ConfirmationDialog(Builder builder) {
        super(builder.mContext, R.style.DialogTheme);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // A zero dim amount leaves the content behind the dialog undimmed.
        if (builder.transparent && getWindow() != null)
            getWindow().setDimAmount(0f);
        String title = builder.mTitle;
        // A null or empty title leaves the title view with whatever visibility the layout gives
        // it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        String desc = builder.mDesc;
        if (!TextUtils.isEmpty(desc)) {
            tvDes.setVisibility(View.VISIBLE);
            // With the HTML flag set the description is parsed as markup; otherwise it is shown
            // verbatim.
            if (builder.mSetHtml) {
                tvDes.setText(Html.fromHtml(desc));
            } else {
                tvDes.setText(desc);
            }

        }

        String left = builder.mLeft;
        if (!TextUtils.isEmpty(left)) {
            llTab.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(left);
        }
        String right = builder.mRight;
        if (!TextUtils.isEmpty(right)) {
            llTab.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(right);
        }

        String sure = builder.mSure;
        if (!TextUtils.isEmpty(sure)) {
            llTab.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setText(sure);
        }
        // Zero means no color was chosen, since these fields default to 0 and 0 is never a valid
        // resource id.
        if (builder.mLeftColor != 0) {
            tvLeft.setTextColor(mContext.getResources().getColor(builder.mLeftColor));
        }
        if (builder.mRightColor != 0) {
            tvRight.setTextColor(mContext.getResources().getColor(builder.mRightColor));
        }
        if (builder.mSureColor != 0) {
            tvSure.setTextColor(mContext.getResources().getColor(builder.mSureColor));
        }

        // Hides both button areas and the divider, leaving a dialog with text only.
        if (builder.mNone) {
            llTab.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
            viewDivide.setVisibility(View.GONE);
        }

        mOnLeftClickListener = builder.mOnLeftClickListener;
        mOnRightClickListener = builder.mOnRightClickListener;
        mOnSureClickListener = builder.mOnSureClickListener;
    }

    /**
     * Each setter returns the same builder so calls chain; nothing reaches any view until build.
     */
    public static class Builder {
        Context mContext;
        String mTitle;
        String mDesc;

        boolean mSetHtml;

        String mLeft;
        String mRight;
        String mSure;
        int mLeftColor;
        int mRightColor;
        int mSureColor;
        boolean mNone = false;

        OnLeftClickListener mOnLeftClickListener;
        OnRightClickListener mOnRightClickListener;
        OnSureClickListener mOnSureClickListener;


        private int headImg;

        /**
         * Both default to true, so the dialog closes on back and on outside taps unless the caller
         * turns that off.
         */
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        boolean transparent;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.mDesc = desc;
            return this;
        }

        /**
         * Resolves the string at once with the builder's context, so the resource must exist when
         * this is called.
         */
        public Builder setDesc(@StringRes int resid) {
            this.mDesc = mContext.getResources().getString(resid);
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

        public Builder setLeftButton(String button, OnLeftClickListener clickListener) {
            mLeft = button;
            mOnLeftClickListener = clickListener;
            return this;
        }

        public Builder setRightButton(String button, OnRightClickListener clickListener) {
            mRight = button;
            mOnRightClickListener = clickListener;
            return this;
        }

        public Builder setSureButton(String button, OnSureClickListener clickListener) {
            mSure = button;
            mOnSureClickListener = clickListener;
            return this;
        }

        public Builder setLeftColor(@ColorRes int colorRes) {
            mLeftColor = colorRes;
            return this;
        }

        public Builder setRightColor(@ColorRes int colorRes) {
            mRightColor = colorRes;
            return this;
        }

        public Builder setSureColor(@ColorRes int colorRes) {
            mSureColor = colorRes;
            return this;
        }

        public Builder setNone(boolean none) {
            mNone = none;
            return this;
        }

        public Builder setHeadImg(int imgHeadId) {
            this.headImg = imgHeadId;
            return this;
        }

        public Builder setHtml(boolean setHtml) {
            this.mSetHtml = setHtml;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public ConfirmationDialog build() {
            return new ConfirmationDialog(this);
        }
    }

    /**
     * Receives clicks for the three button ids named in the annotation; each listener gets this
     * dialog so it can dismiss it.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if (mOnLeftClickListener != null)
                    mOnLeftClickListener.onClick(this);
                break;
            case R.id.tv_right:
                if (mOnRightClickListener != null)
                    mOnRightClickListener.onClick(this);
            case R.id.tv_sure:
                if (mOnSureClickListener != null)
                    mOnSureClickListener.onClick(this);
                break;
        }
    }

    public interface OnLeftClickListener {
        void onClick(ConfirmationDialog dialog);
    }

    public interface OnRightClickListener {
        void onClick(ConfirmationDialog dialog);
    }

    public interface OnSureClickListener {
        void onClick(ConfirmationDialog dialog);
    }

}
