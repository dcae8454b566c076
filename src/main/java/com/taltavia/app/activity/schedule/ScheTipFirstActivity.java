/*
 * Shows a tip page in the study-plan flow. The next button opens step two with the exam status and
 * closes this page.
 */
package com.taltavia.app.activity.schedule;

import android.content.Context;
import android.content.Intent;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity;

/**
 * 已报考（状态3）提交免考科目后的提示页，进入推荐科目
 */
public class ScheTipFirstActivity extends BaseActivity {

    public static void start(Context context, int examStatus) {
        Intent intent = new Intent(context, ScheTipFirstActivity.class);
        intent.putExtra("examStatus", examStatus);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sche_tip_first;
    }

    @Override
    protected void initView() {
        setRefreshable(false);
        setTitle(getCenterTextView(), "创建学习计划");
        // Without the extra the status defaults to 3, whereas MakingScheTipActivity falls back to
        // the saved preference.
        int examStatus = getIntent().getIntExtra("examStatus", 3);
        findViewById(R.id.sche_tip_first_next).setOnClickListener(v -> {
            MakingScheStep2Activity.start(this, examStatus);
            finish();
        });
    }
}
