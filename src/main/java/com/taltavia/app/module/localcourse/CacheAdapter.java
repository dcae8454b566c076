/*
 * Lists downloaded courses grouped by course package, with one row per VideoResposity showing its
 * name and the number of cached videos. Taps reach the registered item callback with tag 0.
 */
package com.taltavia.app.module.localcourse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.model.VideoResposity;
import com.taltavia.mvp.base.SimpleRecAdapter;

/**
 * 已缓存课程（按课程包分组）
 */
public class CacheAdapter extends SimpleRecAdapter<VideoResposity, CacheAdapter.ViewHolder> {

    public CacheAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_two_text;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoResposity item = data.get(position);
        holder.tvName.setText(item.getName());
        // The count is the size of the item's download list, so 3 entries show a label meaning "3
        // lessons cached". That list must be non-null.
        holder.tvCount.setText("已缓存" + item.getVideoDlList().size() + "节");
        holder.itemView.setOnClickListener(v -> {
            if (getRecItemClick() != null) {
                // The whole group item is passed to the callback, so the receiver can open its
                // video list.
                getRecItemClick().onItemClick(position, item, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCount;

        /**
         * The two-text layout's title and summary ids hold the package name and the cached count.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_title);
            tvCount = itemView.findViewById(R.id.item_summary);
        }
    }
}
