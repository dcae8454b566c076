/*
 * Fills each comment row with the author's name, the comment text and the created_at string
 * exactly as received. It loads the avatar URL into a rounded image view through GlideImageLoader
 * and reports a long press on the row's top area to the registered callback with the row position.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.view.ZQImageViewRoundOval;
import com.taltavia.app.view.banner.GlideImageLoader;

import java.util.List;

public class PostsCommentsAdapter extends CommonAdapter<PostsCommentsData> {

    private OnCallbackClickListener onCallbackClickListener;

    public void setOnCallbackClickListener(OnCallbackClickListener onCallbackClickListener) {
        this.onCallbackClickListener = onCallbackClickListener;
    }

    public interface OnCallbackClickListener {
        void onClickListener(int position);
    }

    private Context context;

    public PostsCommentsAdapter(Context context, List<PostsCommentsData> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, PostsCommentsData item, final int position) {
        helper.setText(R.id.item_layout_comments_title, item.getName());
        helper.setText(R.id.item_layout_comments_msg, item.getContent());
        helper.setText(R.id.item_layout_comments_time, item.getCreated_at());
        ZQImageViewRoundOval img = helper.getView(R.id.item_layout_comments_img);
        GlideImageLoader imageLoader =new GlideImageLoader();
        imageLoader.displayImage(context,item.getAvatar(),img);
        helper.getView(R.id.item_layout_comments_top).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press with no callback set does nothing. Returning false marks the long
                // press as not consumed, so the view can still deliver an ordinary click when the
                // finger lifts.
                if (null != onCallbackClickListener) {
                    onCallbackClickListener.onClickListener(position);
                }
                return false;
            }
        });
    }
}
