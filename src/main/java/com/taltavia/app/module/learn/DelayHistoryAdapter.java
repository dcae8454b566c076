/*
 * Binds subject items to a single-text row showing each subject's name. A tap forwards the
 * position, item, tag 0 and holder to the callback registered through setRecItemClick.
 * HistoryFragment uses that callback to open the subject's units.
 */
package com.taltavia.app.module.learn;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.learn.DelaySubjectsBean;
import com.taltavia.mvp.base.SimpleRecAdapter;

/**
 * 滞后学科列表
 */
public class DelayHistoryAdapter extends SimpleRecAdapter<DelaySubjectsBean.DataBean, DelayHistoryAdapter.ViewHolder> {

    public DelayHistoryAdapter(Context context) {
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
        DelaySubjectsBean.DataBean item = data.get(position);
        holder.tvName.setText(item.getName());
        // The listener captures the position and item at bind time, so a click reports the values
        // from the row's latest bind.
        holder.itemView.setOnClickListener(v -> {
            // With no callback registered, taps on the row do nothing.
            if (getRecItemClick() != null) {
                getRecItemClick().onItemClick(position, item, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder looks up the text view once per inflated row, and every later bind reuses
            // it.
            tvName = itemView.findViewById(R.id.item_text);
        }
    }
}
