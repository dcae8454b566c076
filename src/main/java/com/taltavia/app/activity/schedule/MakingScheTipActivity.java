/*
 * Shows the study-plan intro page. When the start button is pressed, it passes an exam status on
 * to step one and closes itself, so going back does not return here.
 */
package com.taltavia.app.activity.schedule;

import android.content.Context;
import android.content.Intent;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.utils.SharedPreferencesUtils;

/**
 * 制定学习计划提示页，进入第一步
 */
public class MakingScheTipActivity extends BaseActivity {

    public static void start(Context context, int examStatus) {
        Intent intent = new Intent(context, MakingScheTipActivity.class);
        intent.putExtra("examStatus", examStatus);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_making_sche_tip;
    }

    @Override
    protected void initView() {
        setRefreshable(false);
        setTitle(getCenterTextView(), "创建学习计划");
        // The extra wins when present. Otherwise the status saved in shared preferences is used,
        // or 1 when that is missing too. The preference is read even when the extra exists.
        int examStatus = getIntent().getIntExtra("examStatus",
                SharedPreferencesUtils.getInt(this, ConfigSP.SP_EXAMENTER_STATUS, 1));
        findViewById(R.id.making_sche_tip_start).setOnClickListener(v -> {
            MakingScheStep1Activity.start(this, examStatus);
            finish();
        });
    }
}
