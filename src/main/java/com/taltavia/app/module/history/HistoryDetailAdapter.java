package com.taltavia.app.module.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.UnitsDetailInfo;
import com.taltavia.mvp.base.SimpleRecAdapter;

/**
 * 已学学科的课程单元
 */
public class HistoryDetailAdapter extends SimpleRecAdapter<UnitsDetailInfo, HistoryDetailAdapter.ViewHolder> {

    public HistoryDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_history_unit;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UnitsDetailInfo item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvTime.setText("课程时长:" + item.getMedia().getDuration());
        holder.itemView.setOnClickListener(v -> {
            if (getRecItemClick() != null) {
                getRecItemClick().onItemClick(position, item, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.history_unit_title);
            tvTime = itemView.findViewById(R.id.history_unit_time);
        }
    }
}
