/*
 * Lists the cached packages and opens a package's detail fragment when one is tapped. bindUI
 * creates the adapter before the presenter runs, because the presenter fills the list
 * synchronously through updateList. The click listener is also set on that same adapter
 * afterwards. The back button in the title bar removes this fragment.
 */
package com.taltavia.app.module.localcourse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.taltavia.app.R;
import com.taltavia.app.data.model.VideoResposity;
import com.taltavia.app.databinding.FragmentCacheBinding;
import com.taltavia.mvp.base.BaseFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class CacheFragment extends BaseFragment<FragmentCacheBinding, CachePresenter> {

    private CacheAdapter cacheAdapter;

    public static CacheFragment newInstance() {
        Bundle args = new Bundle();
        CacheFragment fragment = new CacheFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cache;
    }

    @Override
    public CachePresenter newP() {
        return new CachePresenter();
    }


    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        initTitleAndStatusBar();
        initViewData();
        getP().handleData();
        initListener();
    }

    /**
     * 改变状态栏
     */
    private void initTitleAndStatusBar() {
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        binding.titleBar.title.setText("已缓存课程");
    }

    /**
     * 设置监听
     */
    private void initListener() {
        cacheAdapter.setRecItemClick(new RecyclerItemCallback<VideoResposity, CacheAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, VideoResposity model, int tag, CacheAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Passes the tapped package object itself to the detail fragment, which reads its
                // name and video list.
                replace(CacheDetailFragment.newInstance(model),true);
            }
        });
        binding.titleBar.imgLeft.setOnClickListener(view -> {
            removeFragment();
        });

    }

    private void initViewData() {
        cacheAdapter = new CacheAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(cacheAdapter);
    }

    /**
     * Called by the presenter with the grouped packages. Footers are always removed first. A null
     * or empty list then returns, leaving the adapter's data as it was. A list of any other size
     * is set on the adapter as given.
     */
    public void updateList(List<VideoResposity> list){
        binding.recyclerView.removeAllFootView();

        if (list == null||list.size()==0) {
            return;
        }
        if(list.size()<10){
            cacheAdapter.setData(list);
        }else {
            cacheAdapter.setData(list);
        }
    }
}
