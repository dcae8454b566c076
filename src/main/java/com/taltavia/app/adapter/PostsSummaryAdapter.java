/*
 * Binds each UnitsDetailInfo row to its title text and loads its cover image into the icon view
 * with Glide, using the request options GlideUtil builds for this context.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.taltavia.app.R;
import com.taltavia.app.data.UnitsDetailInfo;
import com.taltavia.app.utils.GlideUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class PostsSummaryAdapter extends CommonAdapter<UnitsDetailInfo> {

    private OnCallbackClickListener onCallbackClickListener;

    public void setOnCallbackClickListener(OnCallbackClickListener onCallbackClickListener) {
        this.onCallbackClickListener =onCallbackClickListener;
    }

    public interface OnCallbackClickListener{
        void onClickListener(int position);
    }

    /**
     * The stored Context is the one passed to Glide.with and to GlideUtil.getOptions for every
     * row.
     */
    private Context context;

    public PostsSummaryAdapter(Context context, List<UnitsDetailInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, UnitsDetailInfo item, int position) {
        helper.setText(R.id.item_layout_free_course_detail_summary_detail,item.getTitle());
        ImageView imgIcon = helper.getView(R.id.free_course_detail_summary_icon);
        GlideUtil glideUtil = new GlideUtil();
        Glide.with(context).load(item.getCover()).apply(glideUtil.getOptions(context)).into(imgIcon);
    }
}
