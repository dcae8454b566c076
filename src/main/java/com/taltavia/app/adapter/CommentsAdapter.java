/*
 * Shows comment entries in a RecyclerView list: each PostsCommentsData row gets the author name,
 * content, creation time and an avatar loaded with Glide. newViewHolder creates holders, whose
 * constructor binds their views through KnifeKit. onBindViewHolder then fills them per position
 * from the data list held by SimpleRecAdapter. A long press on a row's top layout is forwarded to
 * the registered item callback.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.R;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.utils.GlideUtil;
import com.taltavia.app.view.ZQImageViewRoundOval;
import com.taltavia.mvp.base.SimpleRecAdapter;
import com.taltavia.mvp.kit.KnifeKit;
import com.bumptech.glide.Glide;

/**
 * 评论
 */

public class CommentsAdapter extends SimpleRecAdapter<PostsCommentsData,CommentsAdapter.ViewHolder>{

    /**
     * Tag passed with every long-press callback so the receiver can tell which view fired; this
     * adapter sends only this value.
     */
    public static final int TAG_VIEW = 0;
    /**
     * Created on the first bind and reused for every later row, so the placeholder drawable is set
     * just once.
     */
    public GlideUtil glideUtil;

    public CommentsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_layout_comments;
    }

    @Override
    public void onBindViewHolder(CommentsAdapter.ViewHolder holder, int position) {

        final PostsCommentsData item = data.get(position);

        holder.tvTitle.setText(item.getName());
        holder.tvContent.setText(item.getContent());
        holder.tvTime.setText(item.getCreated_at());

        if (glideUtil == null) {
            glideUtil = new GlideUtil();
            glideUtil.setDrawable(R.drawable.personal_head_placeholder);
        }

        // The avatar request uses the shared options, so a row whose avatar has not loaded yet
        // shows the placeholder drawable set above.
        Glide.with(context).load(item.getAvatar()).apply(glideUtil.getOptions(context)).into(holder.imgIcon);

        holder.layoutTop.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The callback is looked up at press time, so a listener registered after binding
                // still receives the event.
                if (getRecItemClick() != null){
                    getRecItemClick().onItemLongClick(position, item, TAG_VIEW, holder);
                }
                // Returning false leaves the long press unconsumed, so the view's other handling
                // still runs after the callback.
                return false;
            }
        });
    }

    @Override
    public CommentsAdapter.ViewHolder newViewHolder(View itemView) {
        return new CommentsAdapter.ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_layout_comments_top)
        LinearLayout layoutTop;
        @BindView(R.id.item_layout_comments_title)
        TextView tvTitle;
        @BindView(R.id.item_layout_comments_time)
        TextView tvTime;
        @BindView(R.id.item_layout_comments_msg)
        TextView tvContent;
        @BindView(R.id.item_layout_comments_img)
        ZQImageViewRoundOval imgIcon;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields from itemView; this must happen before onBindViewHolder
            // touches them.
            KnifeKit.bind(this, itemView);
        }
    }
}
