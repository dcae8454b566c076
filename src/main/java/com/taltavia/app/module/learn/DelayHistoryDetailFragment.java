/*
 * Shows one subject's delayed course units as a paged list, with pull-to-refresh and load-more.
 * The title and subject id come from the arguments set by newInstance. bindUI sets up the list and
 * listeners, then asks DelayHistoryDetailPresenter for page 1. The presenter calls updateData for
 * page 1, addData for later pages, and closeFresh when a request ends. Tapping a unit opens
 * PlayVideoActivity with that unit's data and the cached school and department ids.
 */
package com.taltavia.app.module.learn;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.learn.DelaySubjectDetailBean;
import com.taltavia.app.databinding.FragmentHistroyDetailBinding;
import com.taltavia.app.module.videoplayer.PlayVideoActivity;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.view.header.FooterView;
import com.taltavia.mvp.base.BaseFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class DelayHistoryDetailFragment extends BaseFragment<FragmentHistroyDetailBinding,DelayHistoryDetailPresenter>{
    private DelayHistoryDetailAdapter historyDetailAdapter;
    private int subjectId;
    /**
     * Refresh resets this counter to 1, and load-more increments it before the request is sent. It
     * is not moved back whatever the result of that request.
     */
    private int currentPage=1;
    /**
     * A footer added under the list when a page returns fewer than 10 items.
     */
    private FooterView footerView;
    private String schoolId="";//学校id
    private String departmentId="";//学部id
    /**
     * The keys "title" and "subjectid" written here are read back in bindUI.
     */
    public static DelayHistoryDetailFragment newInstance(String title,int subjectId){
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putInt("subjectid",subjectId);
        DelayHistoryDetailFragment fragment=new DelayHistoryDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_histroy_detail;
    }

    @Override
    public DelayHistoryDetailPresenter newP() {
        return new DelayHistoryDetailPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        footerView=new FooterView(context);
        historyDetailAdapter=new DelayHistoryDetailAdapter(context);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(historyDetailAdapter);
        initListener();
        String title="";
        // Without arguments, subjectId stays 0 and the title stays empty.
        if (getArguments()!=null){
            subjectId=getArguments().getInt("subjectid");
            title=getArguments().getString("title");
        }

        // These cached ids are only passed to the player. The presenter reads its own copies on
        // each request.
        schoolId = SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_SCHOOL_ID, "");
        departmentId = SharedPreferencesUtils.getString(MyApplication.getInstance(),ConfigSP.SP_USER_DEPARTMENT_ID, "");
        initTitleAndStatusBar(title);
        getP().handleData(subjectId,1);
    }
    private void initListener() {
        binding.titleBar.imgLeft.setOnClickListener(view->{
            removeFragment();
        });
        historyDetailAdapter.setRecItemClick(new RecyclerItemCallback<DelaySubjectDetailBean.UnitsBean.DataBean, DelayHistoryDetailAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, DelaySubjectDetailBean.UnitsBean.DataBean model, int tag, DelayHistoryDetailAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The unit, subject and course ids are turned into strings by concatenating them
                // with "". model.getMedia() must be non-null to get the video url.
                PlayVideoActivity.startActivity(context,1, model.getUnit_id() + "",
                        model.getTitle(), subjectId + "", model.getCourse_id() + "", model.getMedia().getUrl(), model.getCover(), schoolId, departmentId, "history");

            }
        });
        binding.smartRefreshLayout.setOnRefreshListener(refreshlayout->{
            currentPage=1;
            getP().handleData(subjectId,currentPage);
        });
        binding.smartRefreshLayout.setOnLoadmoreListener(refreshlayout->{
            currentPage++;
            getP().handleData(subjectId,currentPage);
        });
    }
    private void initTitleAndStatusBar(String title) {
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        binding.titleBar.title.setText(title);

    }

    public void updateData(List<DelaySubjectDetailBean.UnitsBean.DataBean> list) {
        // Clearing every footer first keeps at most one footer on the list after this call.
        binding.recyclerView.removeAllFootView();
        // A null or empty first page hides the refresh layout and shows the empty layout instead.
        if (list==null||list.size()==0){
            binding.smartRefreshLayout.setVisibility(View.GONE);
            binding.emptyLayout.historyOrderLayout.setVisibility(View.VISIBLE);
        }else {
            // With fewer than 10 items, for example 7, the page counts as the last one. The list
            // is made visible again and the footer is added. With 10 or more items only the data
            // is replaced, and visibility is left as it was.
            if (list.size()<10){
                binding.smartRefreshLayout.setVisibility(View.VISIBLE);
                binding.emptyLayout.historyOrderLayout.setVisibility(View.GONE);
                historyDetailAdapter.setData(list);
                binding.recyclerView.addFooterView(footerView);
            }else {
                historyDetailAdapter.setData(list);
            }
        }

    }

    public void closeFresh() {
        // Both finish calls run, so whichever of the two gestures is active gets ended.
        binding.smartRefreshLayout.finishLoadmore();
        binding.smartRefreshLayout.finishRefresh();
    }

    public void addData(List<DelaySubjectDetailBean.UnitsBean.DataBean> list) {
        binding.recyclerView.removeAllFootView();
        // A null page appends nothing and only adds the footer. An empty list goes to the size
        // check and also gets the footer.
        if (list==null){
            binding.recyclerView.addFooterView(footerView);
        }else {
            if (list.size()<10){
                historyDetailAdapter.addData(list);
                binding.recyclerView.addFooterView(footerView);
            }else {
                historyDetailAdapter.addData(list);
            }
        }
    }
}
