/*
 * Binds PostsInfo items into rows showing a title and a thumbnail with rounded corners, loaded
 * through Glide with the options from GlideUtil. A tap on the row's top view reports the row
 * position to the registered listener, if there is one.
 */
package com.taltavia.app.adapter;

import android.content.Context;

import com.taltavia.app.R;
import com.taltavia.app.data.home.PostsInfo;
import com.taltavia.app.utils.GlideUtil;
import com.taltavia.app.view.XCRoundRectImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeExamStrategyAdapter extends CommonAdapter<PostsInfo> {

    private  Context context;
    private List<PostsInfo> list;


    private OnCallbackClickListener onCallbackClickListener;

    public void setOnCallbackClickListener(OnCallbackClickListener onCallbackClickListener) {
        this.onCallbackClickListener = onCallbackClickListener;
    }

    public HomeExamStrategyAdapter(Context context, List<PostsInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
        // This is the same list reference passed to the superclass, not a copy.
        this.list = mDatas;
    }

    @Override
    public void convert(ViewHolder helper, final PostsInfo item, final int position) {
        helper.setText(R.id.item_layout_exam_strategy_title,item.getTitle());
        XCRoundRectImageView imageView = helper.getView(R.id.item_layout_exam_strategy_img);
        // The radius is set before the image loads, so the thumbnail is drawn with rounded corners
        // from the start.
        imageView.setRadius(5);
        GlideUtil glideUtil = new GlideUtil();
        Glide.with(context).load(item.getThumbnail()).apply(glideUtil.getOptions(context)).into(imageView);

        // The position captured at convert time is what gets reported, and nothing happens while
        // no listener is set.
        helper.getView(R.id.item_layout_exam_strategy_top).setOnClickListener(v -> {
            if (onCallbackClickListener != null){
                onCallbackClickListener.onClickListener(position);
            }

        });


    }

    public interface OnCallbackClickListener {
        void onClickListener(int position);
    }

}
