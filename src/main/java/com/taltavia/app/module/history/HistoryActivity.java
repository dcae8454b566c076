/*
 * Hosts a HistoryFragment in history_frame, passing it the "type" extra as given, which is null
 * when the extra is missing.
 */
package com.taltavia.app.module.history;

import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.databinding.ActivityHistoryBinding;
import com.taltavia.mvp.base.BaseActivity;
import com.taltavia.mvp.mvp.XPresent;

/**
 * 我的复习（type=review）/ 学习记录（type=history）
 */
public class HistoryActivity extends BaseActivity<ActivityHistoryBinding, XPresent> {
    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        replace(HistoryFragment.newInstance(getIntent().getStringExtra("type")), true);
    }

    @Override
    public int initFrameID() {
        return R.id.history_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }
}
