/*
 * Hosts the delayed-course history screen. bindUI puts a new DelayHistoryFragment into the
 * container whose id initFrameID returns, so that id must exist in activity_delay_history.
 * initData does nothing, and all loading happens in the fragment.
 */
package com.taltavia.app.module.learn;

import android.os.Bundle;
import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.databinding.ActivityHistoryBinding;
import com.taltavia.mvp.base.BaseActivity;
import com.taltavia.mvp.mvp.XPresent;

public class DelayHistoryActivity extends BaseActivity<ActivityHistoryBinding,XPresent> {
    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        replace(DelayHistoryFragment.newInstance(),true);
    }

    @Override
    public int initFrameID() {
        return R.id.delay_history_frame;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delay_history;
    }
}
