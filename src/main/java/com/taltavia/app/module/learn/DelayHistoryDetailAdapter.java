/*
 * Binds course unit items to rows showing a cover image, a title and a duration line. Covers are
 * loaded through the shared ImageLoader instance. Taps go to the registered item callback with tag
 * 0, in the same way as the other list adapters here.
 */
package com.taltavia.app.module.learn;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.learn.DelaySubjectDetailBean;
import com.taltavia.app.widgets.glide.ImageLoader;
import com.taltavia.mvp.base.SimpleRecAdapter;

/**
 * 滞后学科的课程单元列表
 */
public class DelayHistoryDetailAdapter extends SimpleRecAdapter<DelaySubjectDetailBean.UnitsBean.DataBean, DelayHistoryDetailAdapter.ViewHolder> {

    public DelayHistoryDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_delay_history_detail;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DelaySubjectDetailBean.UnitsBean.DataBean item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        // The duration is appended to the label exactly as the media object returns it, with no
        // unit formatting; getMedia must return non-null for every item.
        holder.tvTime.setText("课程时长:" + item.getMedia().getDuration());
        // The cover URL is handed to the shared ImageLoader instance, which draws it into this
        // row's ImageView.
        ImageLoader.getInstance().loadImage(item.getCover(), holder.ivCover);
        holder.itemView.setOnClickListener(v -> {
            // With no callback registered, taps on a unit row do nothing.
            if (getRecItemClick() != null) {
                getRecItemClick().onItemClick(position, item, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvTime;

        /**
         * All three views come from item_delay_history_detail and are looked up once per inflated
         * row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.item_cover);
            tvTitle = itemView.findViewById(R.id.item_title);
            tvTime = itemView.findViewById(R.id.item_time);
        }
    }
}
