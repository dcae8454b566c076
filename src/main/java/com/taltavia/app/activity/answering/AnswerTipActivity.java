/*
 * Shows a question-set type and title passed as extras before an answering session; its start
 * button opens AnsweringMenuActivity and finishes this screen, so back from the menu does not
 * return here.
 */
package com.taltavia.app.activity.answering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity;

public class AnswerTipActivity extends BaseActivity {

  @BindView(R.id.pager_item_question_tip_type) TextView tvType;
  @BindView(R.id.pager_item_question_tip_title) TextView tvTitle;
  @BindView(R.id.pager_item_question_tip_start) Button btnStart;

  /**
   * The "type" and "title" extra keys are the ones initView reads.
   */
  public static void start(Context context, String type, String title) {
    Intent intent = new Intent(context, AnswerTipActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_answer_tip;
  }

  @Override protected void initView() {
    setRefreshable(false);
    setTitle(getCenterTextView(), "答题");
    // Only "type" is checked; when it is present, the title is read too, and a missing "title"
    // extra returns null.
    if (getIntent().hasExtra("type")) {
      tvType.setText(getIntent().getStringExtra("type"));
      tvTitle.setText(getIntent().getStringExtra("title"));
    }
    btnStart.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Finishing right after the launch takes this tip page off the back stack.
        AnsweringMenuActivity.load(AnswerTipActivity.this);
        finish();
      }
    });
  }
}
