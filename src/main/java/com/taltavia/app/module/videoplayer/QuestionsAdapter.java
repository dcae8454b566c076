/*
 * Shows the current lesson's questions as numbered single-text rows. Taps go to the registered
 * callback with tag 0.
 */
package com.taltavia.app.module.videoplayer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.answer.QuestionBean;
import com.taltavia.mvp.base.SimpleRecAdapter;

/**
 * 本节试题列表
 */
public class QuestionsAdapter extends SimpleRecAdapter<QuestionBean, QuestionsAdapter.ViewHolder> {

    public QuestionsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_text;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuestionBean item = data.get(position);
        // Numbering is 1-based from the adapter position, so position 0 with title "Foo" shows "1.
        // Foo".
        holder.tvTitle.setText((position + 1) + ". " + item.getTitle());
        holder.itemView.setOnClickListener(v -> {
            if (getRecItemClick() != null) {
                // The tapped question itself is passed on, though QuestionsFragment only uses the
                // list size.
                getRecItemClick().onItemClick(position, item, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Uses the shared item_text id from item_list_text.
            tvTitle = itemView.findViewById(R.id.item_text);
        }
    }
}
