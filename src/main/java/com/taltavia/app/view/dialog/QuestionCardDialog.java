/*
 * Bottom-sheet grid of question numbers built over the shared static
 * QuestionsFragment.mQuestionlist. Tapping a number sends a local broadcast asking to jump to that
 * question and closes the dialog. Tapping submit closes it and calls the listener with -1; grid
 * taps never reach the listener.
 */
package com.taltavia.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.adapter.CommonAdapter;
import com.taltavia.app.adapter.ViewHolder;
import com.taltavia.app.data.answer.QuestionBean;
import com.taltavia.app.module.videoplayer.QuestionsFragment;

/**
 * 答题卡：显示每题是否已答，点题号跳到该题，点“交卷”回调 OnClickListener
 */
public class QuestionCardDialog extends Dialog {
    private OnClickListener listener;

    public QuestionCardDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_question_card);
        // Full width, with height set by content, pinned to the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        GridView gridView = findViewById(R.id.dialog_question_card_grid);
        gridView.setAdapter(new CommonAdapter<QuestionBean>(activity, QuestionsFragment.mQuestionlist, R.layout.item_question_card) {
            @Override
            public void convert(ViewHolder helper, QuestionBean item, int position) {
                TextView tvIndex = helper.getView(R.id.item_question_card_index);
                // A getCheckeNum of -1 means unanswered; answered items show white on orange, the
                // others dark on light gray.
                boolean answered = item.getCheckeNum() != -1;
                // Numbers are shown starting from 1, while positions start at 0.
                tvIndex.setText(String.valueOf(position + 1));
                tvIndex.setTextColor(answered ? 0xFFFFFFFF : 0xFF333333);
                tvIndex.setBackgroundColor(answered ? 0xFFFF4A03 : 0xFFEFEFF4);
            }
        });
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Only receivers registered with LocalBroadcastManager for this action in the same
            // process get it; "index" carries the 0-based position.
            Intent intent = new Intent("taltavia.jumptopage");
            intent.putExtra("index", position);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            dismiss();
        });
        findViewById(R.id.dialog_question_card_submit).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs.
            dismiss();
            if (listener != null) {
                listener.onClick(-1);
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        /** position 为 -1：点击了“交卷” */
        void onClick(int position);
    }
}
