/*
 * Adapter for the no-data placeholder. CommonAdapter inflates the empty-data item layout for each
 * EmptyDataInfo and calls convert, which makes the row's content text clickable. Clicks go to the
 * OnCallbackClickListener set through setOnCallbackClickListener, carrying the row position.
 * Clicks are dropped while no listener is set.
 */
package com.taltavia.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.EmptyDataInfo;

import java.util.List;

/**
 * 无数据
 */

public class EmptyAdapter extends CommonAdapter<EmptyDataInfo> {

    private Context context;

    public void setOnCallbackClickListener(OnCallbackClickListener onCallbackClickListener) {
        this.onCallbackClickListener = onCallbackClickListener;
    }

    private OnCallbackClickListener onCallbackClickListener;

    public EmptyAdapter(Context context, List<EmptyDataInfo> mDatas, int type) {
        super(context, mDatas, R.layout.item_layout_empty_data);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, EmptyDataInfo item, int position) {

        TextView tvContent = helper.getView(R.id.item_layout_empty_data_content);

        // The listener field is read when the click happens, so a listener set after binding still
        // receives it.
        tvContent.setOnClickListener(v -> {
            if (onCallbackClickListener != null) {
                onCallbackClickListener.onClickListener(position);
            }
        });
    }

    /**
     * Callback for taps on the placeholder text; position is the index of the bound row.
     */
    public interface OnCallbackClickListener{
        void onClickListener(int position);
    }
}
