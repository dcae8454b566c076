/*
 * Lists the cached videos inside one course package, showing each VideoDl's videoName in a
 * single-text row. Taps go to the registered callback with tag 0.
 */
package com.taltavia.app.module.localcourse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.mvp.base.SimpleRecAdapter;

/**
 * 课程包内已缓存的视频
 */
public class CacheDetailAdapter extends SimpleRecAdapter<VideoDl, CacheDetailAdapter.ViewHolder> {

    public CacheDetailAdapter(Context context) {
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
        VideoDl item = data.get(position);
        // The name is read straight from the public videoName field rather than through a getter.
        holder.tvName.setText(item.videoName);
        holder.itemView.setOnClickListener(v -> {
            // With no callback registered, tapping a video row does nothing.
            if (getRecItemClick() != null) {
                getRecItemClick().onItemClick(position, item, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Shares item_list_text and its item_text id with the other single-text list adapters.
            tvName = itemView.findViewById(R.id.item_text);
        }
    }
}
