/*
 * Binds order benefit entries to two-text rows showing each entry's title and summary. This
 * adapter sets no click listener on its rows, unlike the other list adapters here.
 */
package com.taltavia.app.module.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.personal.RightsBean;
import com.taltavia.mvp.base.SimpleRecAdapter;

/**
 * 订单权益列表
 */
public class OrderRightsAdapter extends SimpleRecAdapter<RightsBean.BenefitsBean, OrderRightsAdapter.ViewHolder> {

    public OrderRightsAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // Shares item_two_text with CacheAdapter, using the same item_title and item_summary ids.
        return R.layout.item_two_text;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RightsBean.BenefitsBean item = data.get(position);
        // Title and summary are set as returned, with no prefix or formatting.
        holder.tvTitle.setText(item.getTitle());
        holder.tvSummary.setText(item.getSummary());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSummary;

        /**
         * Both views are looked up once per inflated row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_title);
            tvSummary = itemView.findViewById(R.id.item_summary);
        }
    }
}
