/*
 * Lists PostsInfo entries as rows with a title and a thumbnail loaded through Glide.
 * SimpleRecAdapter supplies the data list and the context. getLayoutId picks the row layout,
 * newViewHolder wraps it in a KnifeKit-bound ViewHolder, and onBindViewHolder fills it for each
 * position. A tap on the row's top layout goes to the item-click callback when one is set.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.R;
import com.taltavia.app.data.home.PostsInfo;
import com.taltavia.app.utils.GlideUtil;
import com.taltavia.app.view.XCRoundRectImageView;
import com.taltavia.mvp.base.SimpleRecAdapter;
import com.taltavia.mvp.kit.KnifeKit;
import com.bumptech.glide.Glide;

/**
 * 资讯列表
 */

public class ConsultListAdapter extends SimpleRecAdapter<PostsInfo,ConsultListAdapter.ViewHolder> {

    /**
     * Tag sent with each click so the receiver can tell which view was tapped.
     */
    public static final int TAG_VIEW = 0;

    public ConsultListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_layout_exam_strategy;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final PostsInfo item = data.get(position);

        holder.tvTitle.setText(item.getTitle());

        // A new GlideUtil is made on every bind and no placeholder drawable is set on it here,
        // unlike in the comments list.
        GlideUtil glideUtil = new GlideUtil();
        Glide.with(context).load(item.getThumbnail()).apply(glideUtil.getOptions(context)).into(holder.imgIcon);

        // Each bind sets a new listener on the holder, so a recycled row reports the item it was
        // last bound to.
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });
    }

    @Override
    public ConsultListAdapter.ViewHolder newViewHolder(View itemView) {
        return new ConsultListAdapter.ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_layout_exam_strategy_top)
        LinearLayout layoutTop;
        @BindView(R.id.item_layout_exam_strategy_title)
        TextView tvTitle;
        @BindView(R.id.item_layout_exam_strategy_img)
        XCRoundRectImageView imgIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binds the three annotated fields before any onBindViewHolder call reads them.
            KnifeKit.bind(this, itemView);
        }
    }
}
