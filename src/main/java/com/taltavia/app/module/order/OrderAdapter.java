/*
 * Shows order rows with title, order number, payment time and total price, each with a Chinese
 * label prefix. Tapping a row passes it to the registered callback with tag 0.
 */
package com.taltavia.app.module.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.data.personal.OrderListBean;
import com.taltavia.mvp.base.SimpleRecAdapter;

/**
 * 我的订单
 */
public class OrderAdapter extends SimpleRecAdapter<OrderListBean.DataBean, OrderAdapter.ViewHolder> {

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderListBean.DataBean item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        // Values are concatenated as the bean returns them, with no formatting.
        holder.tvNo.setText("订单编号：" + item.getOrder_no());
        holder.tvTime.setText("支付时间：" + item.getPaid_at());
        // The price gets a full-width yuan sign, so a total of 99.00 shows as ￥99.00.
        holder.tvPrice.setText("￥" + item.getTotal_price());
        holder.itemView.setOnClickListener(v -> {
            if (getRecItemClick() != null) {
                // The full order item reaches the callback, so a detail screen can read any of its
                // fields.
                getRecItemClick().onItemClick(position, item, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvNo;
        TextView tvTime;
        TextView tvPrice;

        /**
         * All four views come from item_order and are looked up once per inflated row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_title);
            tvNo = itemView.findViewById(R.id.item_order_no);
            tvTime = itemView.findViewById(R.id.item_order_time);
            tvPrice = itemView.findViewById(R.id.item_order_price);
        }
    }
}
