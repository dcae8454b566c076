/*
 * Shows the user's paged order list and opens the rights screen for a tapped order. bindUI sets up
 * the RecyclerView and asks OrderListPresenter for page 1; pull-to-refresh asks for page 1 again,
 * and load-more asks for the page after currentPage. The presenter answers with updateView for
 * page 1 or addView for later pages, then calls closeFresh. currentPage is advanced only inside
 * addView, so it tracks the last page that arrived, not the last one requested.
 */
package com.taltavia.app.module.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.taltavia.app.R;
import com.taltavia.app.data.personal.OrderListBean;
import com.taltavia.app.databinding.FragmentOrderBinding;
import com.taltavia.app.helper.SpacesItemDecoration;
import com.taltavia.app.view.header.FooterView;
import com.taltavia.mvp.base.BaseFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class OrderListFragment extends BaseFragment<FragmentOrderBinding, OrderListPresenter> {
    private OrderAdapter orderAdapter;
    /**
     * Last page shown; it starts at 1, is reset to 1 on refresh and is raised by addView. Example:
     * after page 1, load-more requests page 2 and a successful reply sets this to 2; a failed
     * reply leaves it at 1, so the next load-more asks for page 2 again.
     */
    private int currentPage = 1;
    /**
     * Notice row appended under the list whenever a reply holds fewer than 10 orders.
     */
    private FooterView footerView;

    public static OrderListFragment newInstance() {

        Bundle args = new Bundle();

        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        initTitleAndStatusBar();
        footerView = new FooterView(context);
        footerView.setTvNotice(getResources().getString(R.string.order_load_notice));
        orderAdapter = new OrderAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(
                R.dimen.activity_vertical_margin)));
        binding.recyclerView.setAdapter(orderAdapter);
        getP().handleData(1);
        initListener();
    }

    private void initListener() {
        binding.titleBar.imgLeft.setOnClickListener(view -> removeFragment());
        orderAdapter.setRecItemClick(new RecyclerItemCallback<OrderListBean.DataBean, OrderAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, OrderListBean.DataBean model, int tag, OrderAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Pushes the rights screen with the tapped order's bean, which travels as a
                // Serializable argument.
                replace(OrderRightsFragment.newInstance(model),true);
            }
        });
        binding.smartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            getP().handleData(currentPage + 1);
        });
        binding.smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            currentPage = 1;
            getP().handleData(currentPage);
        });
    }

    private void initTitleAndStatusBar() {
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        binding.titleBar.title.setText("我的订单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public OrderListPresenter newP() {
        return new OrderListPresenter();
    }

    public void updateView(List<OrderListBean.DataBean> list) {
        // An empty or null first page hides the list and shows the no-order view; setData is not
        // called, so the adapter keeps its earlier items.
        if (list == null || list.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.orderNoOrder.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.orderNoOrder.setVisibility(View.GONE);
            // Clearing footers first keeps at most one footer, placed after the newest rows.
            // Example: 7 orders replace the data and add the footer; exactly 10 orders add no
            // footer.
            binding.recyclerView.removeAllFootView();
            if (list == null) {
                binding.recyclerView.addFooterView(footerView);
            } else if (list.size() < 10) {
                orderAdapter.setData(list);
                binding.recyclerView.addFooterView(footerView);
            } else {
                orderAdapter.setData(list);
            }

        }
    }

    public void closeFresh() {
        binding.smartRefreshLayout.finishLoadmore();
        binding.smartRefreshLayout.finishRefresh();
    }

    public void addView(List<OrderListBean.DataBean> list) {
        // Counted before the null check, so a null later page still advances currentPage.
        currentPage = currentPage + 1;
        binding.recyclerView.removeAllFootView();
        if (list == null) {
            binding.recyclerView.addFooterView(footerView);
        } else if (list.size() < 10) {
            orderAdapter.addData(list);
            binding.recyclerView.addFooterView(footerView);
        } else {
            orderAdapter.addData(list);
        }
    }
}
