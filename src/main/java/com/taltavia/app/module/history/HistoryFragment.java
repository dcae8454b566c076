/*
 * Shows the paged list of subjects for either review or study history and opens a subject's course
 * units on tap. The type argument stored by newInstance picks the title and is passed both to
 * HistoryPresenter and to HistoryDetailFragment. Pull-to-refresh resets currentPage to 1, and
 * load-more increments it before requesting. The presenter's replies come back through
 * refreshData, addData, closeFresh and showEmpty, which switch between the list and the empty
 * layout.
 */
package com.taltavia.app.module.history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.taltavia.app.R;
import com.taltavia.app.data.learn.DelaySubjectsBean;
import com.taltavia.app.databinding.FragmentHistoryBinding;
import com.taltavia.app.module.learn.DelayHistoryAdapter;
import com.taltavia.mvp.base.BaseFragment;

import java.util.List;

/**
 * 已学学科列表（分页），点击进入学科的课程单元
 */
public class HistoryFragment extends BaseFragment<FragmentHistoryBinding, HistoryPresenter> {
    private DelayHistoryAdapter adapter;
    private String type;
    /**
     * Last page requested; it starts at 1 to match the first load issued at the end of bindUI.
     */
    private int currentPage = 1;

    /**
     * The type goes into the arguments Bundle so that bindUI can read it back under the same
     * "type" key.
     */
    public static HistoryFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public HistoryPresenter newP() {
        return new HistoryPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        type = getArguments().getString("type");
        // Only "review" gives the review title; any other value, null included, shows the
        // study-history title.
        binding.titleBar.title.setText("review".equals(type) ? "我的复习" : "学习记录");
        adapter = new DelayHistoryAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setRecItemClick(new RecyclerItemCallback<DelaySubjectsBean.DataBean, DelayHistoryAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, DelaySubjectsBean.DataBean model, int tag, DelayHistoryAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Type is passed on so the detail screen queries the same endpoint family as this
                // list.
                replace(HistoryDetailFragment.newInstance(type, model.getName(), model.getSubject_id()), true);
            }
        });
        binding.titleBar.imgLeft.setOnClickListener(view -> removeFragment());
        binding.smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh restarts from page 1 so the presenter's reply replaces the list instead of
            // appending to it.
            currentPage = 1;
            getP().handleData(currentPage, type);
        });
        binding.smartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // Incremented before the request, so after pages 1 and 2 have loaded, the next
            // load-more asks for page 3.
            currentPage++;
            getP().handleData(currentPage, type);
        });
        getP().handleData(1, type);
    }

    /**
     * Replaces the list; a null or empty result shows the empty layout instead and leaves the
     * adapter's old data in place.
     */
    public void refreshData(List<DelaySubjectsBean.DataBean> data) {
        if (data == null || data.size() == 0) {
            showEmpty();
            return;
        }
        // Restores visibility in case an earlier empty result hid the list behind the empty
        // layout.
        binding.emptyLayout.historyOrderLayout.setVisibility(View.GONE);
        binding.smartRefreshLayout.setVisibility(View.VISIBLE);
        adapter.setData(data);
    }

    public void addData(List<DelaySubjectsBean.DataBean> data) {
        // A null page is ignored; an empty list is still handed to the adapter.
        if (data != null) {
            adapter.addData(data);
        }
    }

    public void closeFresh() {
        binding.smartRefreshLayout.finishLoadmore();
        binding.smartRefreshLayout.finishRefresh();
    }

    public void showEmpty() {
        binding.emptyLayout.historyOrderLayout.setVisibility(View.VISIBLE);
        binding.smartRefreshLayout.setVisibility(View.GONE);
    }
}
