/*
 * Lists the course units of one subject in pages, and opens the player when a unit is tapped.
 * newInstance stores type, title and subject id as arguments, which bindUI reads back. The
 * presenter's handleData is called for page 1 on start and refresh, and for the next page on load
 * more. Results come back through the public updateData, addData and closeFresh methods, which
 * this class does not call itself.
 */
package com.taltavia.app.module.history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.learn.DelaySubjectDetailBean;
import com.taltavia.app.databinding.FragmentHistroyDetailBinding;
import com.taltavia.app.module.learn.DelayHistoryDetailAdapter;
import com.taltavia.app.module.videoplayer.PlayVideoActivity;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.mvp.base.BaseFragment;

import java.util.List;

/**
 * 某学科已学的课程单元，点击进入播放
 */
public class HistoryDetailFragment extends BaseFragment<FragmentHistroyDetailBinding, HistoryDetailPresenter> {
    private DelayHistoryDetailAdapter adapter;
    private String type;
    private int subjectId;
    /**
     * The page shown last: it is reset to 1 on refresh and moves up only in addData.
     */
    private int currentPage = 1;

    /**
     * The keys must match those read in bindUI; "subjectid" is read with getInt.
     */
    public static HistoryDetailFragment newInstance(String type, String title, int subjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("title", title);
        bundle.putInt("subjectid", subjectId);
        HistoryDetailFragment fragment = new HistoryDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_histroy_detail;
    }

    @Override
    public HistoryDetailPresenter newP() {
        return new HistoryDetailPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // Arguments are expected to come from newInstance; without them getArguments() is null.
        type = getArguments().getString("type");
        subjectId = getArguments().getInt("subjectid");
        binding.titleBar.title.setText(getArguments().getString("title"));
        // Empty strings are used when no ids have been saved; they go unchanged to the player.
        String schoolId = SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_SCHOOL_ID, "");
        String departmentId = SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_DEPARTMENT_ID, "");
        adapter = new DelayHistoryDetailAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setRecItemClick(new RecyclerItemCallback<DelaySubjectDetailBean.UnitsBean.DataBean, DelayHistoryDetailAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, DelaySubjectDetailBean.UnitsBean.DataBean model, int tag, DelayHistoryDetailAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The subject id comes from the arguments, not the row, and "history" is passed as
                // the source.
                PlayVideoActivity.startActivity(context, 1, model.getUnit_id(), model.getTitle(), subjectId + "",
                        model.getCourse_id() + "", model.getMedia().getUrl(), model.getCover(), schoolId, departmentId, "history");
            }
        });
        // The back arrow removes this fragment instead of finishing the activity.
        binding.titleBar.imgLeft.setOnClickListener(view -> removeFragment());
        binding.smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            currentPage = 1;
            getP().handleData(type, subjectId, currentPage);
        });
        binding.smartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // Asks for currentPage + 1 without changing the counter: after page 2 it requests 3,
            // and the counter stays at 2 until addData runs.
            getP().handleData(type, subjectId, currentPage + 1);
        });
        getP().handleData(type, subjectId, 1);
    }

    public void updateData(List<DelaySubjectDetailBean.UnitsBean.DataBean> list) {
        // A null or empty list hides the list and shows the empty view, and the adapter keeps its
        // earlier rows.
        boolean empty = list == null || list.size() == 0;
        binding.smartRefreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyLayout.historyOrderLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            adapter.setData(list);
        }
    }

    public void addData(List<DelaySubjectDetailBean.UnitsBean.DataBean> list) {
        // The page goes up before the rows are added, whatever the list size, so an empty page
        // still advances the counter.
        currentPage++;
        adapter.addData(list);
    }

    /**
     * Ends both the load-more and refresh indicators, because either may be running.
     */
    public void closeFresh() {
        binding.smartRefreshLayout.finishLoadmore();
        binding.smartRefreshLayout.finishRefresh();
    }
}
