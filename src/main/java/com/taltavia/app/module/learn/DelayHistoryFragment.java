/*
 * Lists the subjects that have delayed courses, paged, with pull-to-refresh and load-more. bindUI
 * sets the title bar, footer and adapter, then requests page 1 before wiring the listeners.
 * Tapping a subject replaces this fragment with a DelayHistoryDetailFragment for that subject's
 * name and id. DelayHistoryPresenter calls back into refreshData, addData and closeFresh.
 */
package com.taltavia.app.module.learn;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.taltavia.app.R;
import com.taltavia.app.data.learn.DelaySubjectsBean;
import com.taltavia.app.databinding.FragmentDelayHistoryBinding;
import com.taltavia.app.view.header.FooterView;
import com.taltavia.mvp.base.BaseFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class DelayHistoryFragment extends BaseFragment<FragmentDelayHistoryBinding,DelayHistoryPresenter>{
    private DelayHistoryAdapter historyAdapter;
    /**
     * Holds the last page that was received. Load-more asks for currentPage+1, and only addData
     * advances the counter. Example: after page 1 is shown, load-more requests page 2, addData
     * raises the counter to 2, and the next load-more requests page 3.
     */
    private int currentPage=1;
    private FooterView footerView;
    public static DelayHistoryFragment newInstance(){
        Bundle bundle=new Bundle();
        DelayHistoryFragment fragment=new DelayHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_delay_history;
    }

    @Override
    public DelayHistoryPresenter newP() {
        return new DelayHistoryPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        initTitleAndStatusBar();
        footerView=new FooterView(context);
        historyAdapter=new DelayHistoryAdapter(context);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(historyAdapter);
        getP().handleData(1);
        initListener();
    }
    private void initListener() {
        binding.titleBar.imgLeft.setOnClickListener(view -> {
            removeFragment();
        });
        historyAdapter.setRecItemClick(new RecyclerItemCallback<DelaySubjectsBean.DataBean, DelayHistoryAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, DelaySubjectsBean.DataBean model, int tag, DelayHistoryAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                replace(DelayHistoryDetailFragment.newInstance(model.getName(),model.getSubject_id()),true);

            }
        });
        // Load-more leaves currentPage unchanged. If its request fails, the next attempt asks for
        // the same page again.
        binding.smartRefreshLayout.setOnLoadmoreListener(refreshlayout->{
            getP().handleData(currentPage+1);
        });
        // Refresh resets the counter to 1 and reloads the first page, which replaces the list
        // through refreshData.
        binding.smartRefreshLayout.setOnRefreshListener(refreshlayout->{
            currentPage=1;
            getP().handleData(currentPage);
        });
    }

    private void initTitleAndStatusBar() {
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        binding.titleBar.title.setText("滞后课程");
    }

    public void refreshData(List<DelaySubjectsBean.DataBean> data) {
        binding.recyclerView.removeAllFootView();
        // A null first page keeps the rows already shown and just adds the footer.
        if (data==null){
            binding.recyclerView.addFooterView(footerView);
        }else {
            // Fewer than 10 subjects counts as the last page, so the footer is added under the
            // list.
            if (data.size()<10){
                historyAdapter.setData(data);
                binding.recyclerView.addFooterView(footerView);
            }else {
                historyAdapter.setData(data);
            }
        }

    }

    public void closeFresh() {
        binding.smartRefreshLayout.finishLoadmore();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter reference is dropped when the fragment is destroyed.
        if (historyAdapter!=null){
            historyAdapter=null;
        }
    }

    public void addData(List<DelaySubjectsBean.DataBean> data) {
        // The counter is raised before data is checked, so even a null page moves it forward.
        currentPage++;
        binding.recyclerView.removeAllFootView();
        if (data==null){
            binding.recyclerView.addFooterView(footerView);
        }else {
            if (data.size()<10){
                historyAdapter.addData(data);
                binding.recyclerView.addFooterView(footerView);
            }else {
                historyAdapter.addData(data);
            }
        }
    }
}
