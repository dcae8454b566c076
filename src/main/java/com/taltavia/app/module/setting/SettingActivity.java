/*
 * Shell activity whose layout provides the setting_frame container returned by initFrameID; bindUI
 * puts a new SettingFragment into it, and that fragment does all the settings work.
 */
package com.taltavia.app.module.setting;

import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.databinding.ActivitySettingBinding;
import com.taltavia.mvp.base.BaseActivity;
import com.taltavia.mvp.mvp.XPresent;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, XPresent> {

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        replace(SettingFragment.newInstance(), true);

    }

    @Override
    public int initFrameID() {
        return R.id.setting_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


}
