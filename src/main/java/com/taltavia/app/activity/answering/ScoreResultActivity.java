/*
 * Scores the shared list in QuestionsFragment.mQuestionlist, marks every question committed, and
 * shows the percentage and the right/total count. The view-answer button sends a local
 * taltavia.viewanswer broadcast and closes this page, so a listening screen can switch to showing
 * explanations.
 */
package com.taltavia.app.activity.answering;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.data.answer.QuestionBean;
import com.taltavia.app.module.videoplayer.QuestionsFragment;

/**
 * 交卷后的成绩页：按所选答案计分，交卷后可查看解析
 */
public class ScoreResultActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_result;
    }

    @Override
    protected void initView() {
        setRefreshable(false);
        setTitle(getCenterTextView(), "答题结果");
        int total = QuestionsFragment.mQuestionlist.size();
        int right = 0;
        for (QuestionBean bean : QuestionsFragment.mQuestionlist) {
            // A question counts as right only when its checked index equals its answer. The score
            // uses integer division, so 2 right out of 3 gives 200 / 3 = 66, not 67, and an empty
            // list shows 0.
            if (bean.getCheckeNum() == bean.getAnswer()) {
                right++;
            }
            // Set for wrong answers too, so every question in the list is locked as committed once
            // this page opens.
            bean.setCommited(true);
        }
        ((TextView) findViewById(R.id.score_result_score)).setText((total == 0 ? 0 : right * 100 / total) + "分");
        ((TextView) findViewById(R.id.score_result_count)).setText("答对" + right + "题 / 共" + total + "题");
        findViewById(R.id.score_result_view_answer).setOnClickListener(v -> {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("taltavia.viewanswer"));
            finish();
        });
    }
}
