/*
 * Shows one question of a quiz pager, taken from QuestionsFragment.mQuestionlist by position.
 * onCreateView fills the option list through OptionsListAdapter and shows the question number
 * against the total. It shows submit only on the last question, and once the question is committed
 * it greys the content and reveals the explanation. Type 2 questions are single choice: tapping an
 * option marks it alone, and a local broadcast asks for the next question. Submit there broadcasts
 * a commit action. Type 3 questions are multiple choice and only toast the chosen option names.
 * Any other type gets no listeners.
 */
package com.taltavia.app.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltavia.app.R;
import com.taltavia.app.adapter.OptionsListAdapter;
import com.taltavia.app.data.answer.QuestionBean;
import com.taltavia.app.module.videoplayer.QuestionsFragment;
import com.taltavia.app.utils.Res;
import com.taltavia.app.view.NoScrollListview;

public class QuestionItemFragment extends Fragment {
    /**
     * Reused across submit clicks and emptied after each toast, so names from one click never
     * carry into the next.
     */
    private StringBuffer sb = new StringBuffer();
    private NoScrollListview lv;
    private OptionsListAdapter adapter;

    private LocalBroadcastManager mLocalBroadcastManager;

    private QuestionBean questionBean;
    /**
     * One-based question number, used both for display and to detect the last question.
     */
    private int index;

    public QuestionItemFragment() {
        super();
    }

    public QuestionItemFragment(int i) {
        super();
        // The constructor argument is zero-based; for example i = 0 reads the first question and
        // shows it as 1.
        index = i + 1;
        questionBean = QuestionsFragment.mQuestionlist.get(i);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched here rather than in the constructor because getActivity is only available once
        // the fragment is attached.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        View rootView = inflater.inflate(R.layout.pager_item, container, false);
        // A fragment built with the no-arg constructor has no question, so the page is returned
        // without any content or listeners.
        if (questionBean == null) {
            return rootView;
        }
        lv = rootView.findViewById(R.id.lv_options);
        TextView tv_paper_name = rootView.findViewById(R.id.tv_paper_name);
        TextView tv_sequence = rootView.findViewById(R.id.tv_sequence);
        TextView tv_total_count = rootView.findViewById(R.id.tv_total_count);
        TextView tv_description = rootView.findViewById(R.id.tv_description);

        TextView tvInstr = rootView.findViewById(R.id.pager_item_tv_instr);

        LinearLayout layoutInstr = rootView.findViewById(R.id.pager_item_layout_instr);
        LinearLayout layoutContent = rootView.findViewById(R.id.pager_item_layout_content);

        Button btn_submit = rootView.findViewById(R.id.btn_submit);

        adapter = new OptionsListAdapter(getActivity(), questionBean, lv, index);
        lv.setAdapter(adapter);

        tv_paper_name.setText("单选题");
        tv_sequence.setText("" + index);
        tv_total_count.setText("/" + QuestionsFragment.mQuestionlist.size());

        // With five questions, only the page whose index is 5 shows submit.
        if (index == QuestionsFragment.mQuestionlist.size()) {
            btn_submit.setVisibility(View.VISIBLE);
        } else {
            btn_submit.setVisibility(View.GONE);
        }

        // Being committed overrides the check above: submit is hidden even on the last page, and
        // the explanation is shown instead.
        if (questionBean.isCommited()) {
            layoutContent.setBackgroundColor(Res.getColor(R.color.color_efeff4));
            btn_submit.setVisibility(View.GONE);
            layoutInstr.setVisibility(View.VISIBLE);
        } else {
            layoutContent.setBackgroundColor(Res.getColor(R.color.white));
            layoutInstr.setVisibility(View.GONE);
        }

        int questionType = questionBean.getType();
        // Only single-choice questions set the plain title and the explanation text; the type 3
        // branch below leaves tvInstr unset.
        if (questionType == 2) {
            tv_description.setText(questionBean.getTitle());
            tvInstr.setText(questionBean.getExplain());
            //监听回调
            adapter.setOnCallbackClickListener(new OptionsListAdapter.OnCallbackClickListener() {
                @Override
                public void onClickListener(int position) {
                    // After commit, taps are ignored so the recorded answer cannot change.
                    if (questionBean.isCommited()) {
                        return;
                    }
                    questionBean.setCheckeNum(position);//当前选中的条目位置
                    // Every option is unchecked before the tapped one is checked, so exactly one
                    // option stays selected.
                    int len = questionBean.getQuestionOptions().size();
                    for (int i = 0; i < len; i++) {
                        questionBean.getQuestionOptions().get(i).setChecked(false);
                    }
                    questionBean.getQuestionOptions().get(position).setChecked(true);
                    adapter.notifyDataSetChanged();
                    //默认跳转到下一题
                    Intent intent = new Intent("taltavia.jumptonext");
                    mLocalBroadcastManager.sendBroadcast(intent);
                }
            });
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit here sends only a commit action and reads no selection itself; the
                    // choice is already stored in questionBean.
                    Intent intent = new Intent("taltavia.commit");
                    mLocalBroadcastManager.sendBroadcast(intent);
                }
            });
        } else if (questionType == 3) {
            // 设置题目类型高亮显示
            SpannableStringBuilder ssb = new SpannableStringBuilder("(多选题)");
            // The span covers characters 0 to 5, the five characters of (多选题), so only the label
            // turns blue; with EXCLUSIVE_EXCLUSIVE the appended title does not inherit the colour.
            ssb.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(questionBean.getTitle());
            tv_description.setText(ssb);
            // In multiple-choice mode the ListView tracks checked rows itself, so the item click
            // handler only needs to redraw the rows.
            lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    adapter.notifyDataSetChanged();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getCheckedItemIds returns an empty array unless the adapter reports stable
                    // ids, and each id is used directly as an index into the question's options.
                    long[] ids = lv.getCheckedItemIds();
                    for (int i = 0; i < ids.length; i++) {
                        long id = ids[i];
                        sb.append(questionBean.getQuestionOptions().get((int) id).getName()).append(" ");
                    }
                    Toast.makeText(getActivity(), "选中的选项为" + sb.toString(), Toast.LENGTH_SHORT).show();
                    // Resetting the length clears the buffer for the next submit without
                    // allocating a new one.
                    sb.setLength(0);
                }
            });
        }
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }
}
