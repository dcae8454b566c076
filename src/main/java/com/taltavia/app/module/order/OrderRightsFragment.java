/*
 * Shows the details of one order that is passed in as a Serializable argument. For orders whose
 * product type is not 2, it also loads and lists the rights attached to that order. bindUI reads
 * the order and fills one of two layouts. Only in the second case does it create the adapter and
 * ask OrderRightsPresenter for rights by school and department id. The presenter returns them
 * through updateView.
 */
package com.taltavia.app.module.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.data.personal.OrderListBean;
import com.taltavia.app.data.personal.RightsBean;
import com.taltavia.app.databinding.FragmentOrderRightsBinding;
import com.taltavia.mvp.base.BaseFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class OrderRightsFragment extends BaseFragment<FragmentOrderRightsBinding, OrderRightsPresenter> {

    private OrderRightsAdapter adapter;
    private OrderListBean.DataBean order;

    /**
     * The bean is stored under the key "order", the same key bindUI reads it back from.
     */
    public static OrderRightsFragment newInstance(OrderListBean.DataBean dataBean) {
        Bundle args = new Bundle();
        args.putSerializable("order", dataBean);
        OrderRightsFragment fragment = new OrderRightsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        initTitleAndStatusBar();
        order = (OrderListBean.DataBean) getArguments().getSerializable("order");
        initInflateView(order);
        initListener();
    }

    private void initInflateView(OrderListBean.DataBean bean) {
        // A missing order fills nothing and sends no request.
        if (bean == null) return;
        // Type 2 shows only number, paid time and price; every other type also shows the title, a
        // validity range written as start--expire, and the rights list.
        if (bean.getProduct_type() == 2) {
            binding.layoutRights2.layout2.setVisibility(View.VISIBLE);
            binding.layoutRights2.tvNo.setText(bean.getOrder_no());
            binding.layoutRights2.tvTime.setText(bean.getPaid_at());
            binding.layoutRights2.tvPrice.setText("￥" + bean.getTotal_price());
        } else {
            binding.layoutRights1.layout1.setVisibility(View.VISIBLE);
            binding.layoutRights1.tvNameRights.setText(bean.getTitle());
            binding.layoutRights1.tvNoRights.setText(bean.getOrder_no());
            binding.layoutRights1.tvTimeRights.setText(bean.getPaid_at());
            binding.layoutRights1.tvTimesRights.setText(bean.getStart_at() + "--" + bean.getExpire_at());
            binding.layoutRights1.tvPriceRights.setText("￥" + bean.getTotal_price());
            binding.layoutRecyclerview.setVisibility(View.VISIBLE);
            adapter = new OrderRightsAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.recyclerView.setAdapter(adapter);
            // The numeric ids are converted to strings by concatenation, since getRights takes
            // strings.
            getP().getRights(bean.getProduct_info().getSchool_id() + "", bean.getProduct_info().getDepartment_id() + "");
        }
    }

    private void initListener() {
        binding.titleBar.imgLeft.setOnClickListener(view -> removeFragment());
    }

    private void initTitleAndStatusBar() {
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        binding.titleBar.title.setText("订单权益");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_rights;
    }

    @Override
    public OrderRightsPresenter newP() {
        return new OrderRightsPresenter();
    }

    public void updateView(List<RightsBean.BenefitsBean> benefits) {
        // Depends on adapter, which exists only when the non-type-2 branch ran; a null or empty
        // list leaves the list unchanged.
        if (benefits == null || benefits.size() == 0) {

        } else {
            adapter.setData(benefits);
        }
    }
}
