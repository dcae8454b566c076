/*
 * Turns the options of one QuestionBean into option rows, styled by whether the question has been
 * committed. Before commit, each row reflects the option's checked flag. After commit, checked
 * options show the wrong style and the option whose index equals getAnswer() shows the right
 * style. Taps on a row's top area are only reported to the registered callback with the position;
 * the adapter changes no flags itself, so the caller updates the beans and refreshes the list.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.answer.QuestionBean;
import com.taltavia.app.data.answer.QuestionOptionBean;
import com.taltavia.app.utils.Res;

public class OptionsListAdapter extends BaseAdapter {
    public void setOnCallbackClickListener(OnCallbackClickListener onCallbackClickListener) {
        listener = onCallbackClickListener;
    }

    public interface OnCallbackClickListener{
        void onClickListener(int position);
    }


    private OnCallbackClickListener listener;
    private Context mContext;
    private QuestionBean questionBean;

    public OptionsListAdapter(Context context, QuestionBean questionBean, ListView lv, int lastCheckedPosition) {
        mContext = context;
        this.questionBean = questionBean;

        this.lv = lv;
    }

    private ListView lv;


    @Override
    public int getCount() {
        // The row count comes straight from the option list, so getQuestionOptions() must return a
        // non-null list before the adapter is attached.
        return questionBean.getQuestionOptions().size();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Object getItem(int position) {
        // Both the item and its id are the row index; getView reads the option directly from
        // questionBean rather than through getItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.list_item_option, null);

        FrameLayout layoutTop = view.findViewById(R.id.list_item_option_top);
        CheckedTextView ctv = view.findViewById(R.id.ctv_name);
        TextView option = view.findViewById(R.id.tv_option);
        QuestionOptionBean questionOptionBean = questionBean.getQuestionOptions().get(position);
        ctv.setText(questionOptionBean.getName());
        option.setText(questionOptionBean.getDescription());
        if (!questionBean.isCommited()) {//没有提交
            ctv.setClickable(true);
            if (questionOptionBean.isChecked()) {
                ctv.setChecked(true);
                ctv.setTextColor(Res.getColor(R.color.white));
                ctv.setBackgroundResource(R.drawable.shape_radius_answering_checked);
            } else {
                ctv.setChecked(false);
                ctv.setTextColor(Res.getColor(R.color.main_color));
                ctv.setBackgroundResource(R.drawable.shape_radius_answering_unchecked);
            }

        } else {//提交了结果
            ctv.setClickable(false);

            if (questionOptionBean.isChecked()) {
                ctv.setTextColor(Res.getColor(R.color.white));
                ctv.setBackgroundResource(R.drawable.shape_radius_commited_wrong);
            } else {
                ctv.setTextColor(Res.getColor(R.color.main_color));
                ctv.setBackgroundResource(R.drawable.shape_radius_commited_empty);
            }

            // This runs after the checked styling, so it overrides it. With answer 2 and option 1
            // checked, option 1 shows wrong, option 2 shows right and the rest show empty; if
            // option 2 was the checked one it still ends up right. getAnswer() is treated as a
            // zero-based option index.
            if (position == questionBean.getAnswer()) {
                ctv.setTextColor(Res.getColor(R.color.white));
                ctv.setBackgroundResource(R.drawable.shape_radius_commited_right);
            }
        }
        layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered callback, taps are ignored.
                if (null != listener)
                    listener.onClickListener(position);
            }
        });
        return view;
    }
}
