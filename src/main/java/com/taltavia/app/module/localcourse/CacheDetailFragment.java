/*
 * Shows the downloaded videos of one package, which arrives as a serialized argument, and opens
 * the local player when a row is tapped. bindUI reads that argument from getArguments, so
 * instances should come from newInstance. bindUI first creates the adapter and list, then fills
 * the title and rows from the package, then attaches listeners, because the item-click listener is
 * set on the adapter it just created. The back button in the title bar removes this fragment, and
 * the presenter adds no logic of its own.
 */
package com.taltavia.app.module.localcourse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.taltavia.app.R;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.app.data.model.VideoResposity;
import com.taltavia.app.databinding.FragmentCacheDetailBinding;
import com.taltavia.app.view.header.FooterView;
import com.taltavia.mvp.base.BaseFragment;
import com.jaeger.library.StatusBarUtil;

import java.io.Serializable;
import java.util.List;

public class CacheDetailFragment extends BaseFragment<FragmentCacheDetailBinding, CacheDetailPresenter> {

    private CacheDetailAdapter cacheDetailAdapter;
    private FooterView footerView;

    private List<VideoDl> videoDlList;

    /**
     * Stores the package under the "videoResposity" key, which is the same key bindUI reads back.
     */
    public static CacheDetailFragment newInstance(VideoResposity videoResposity) {
        Bundle args = new Bundle();
        args.putSerializable("videoResposity", videoResposity);
        CacheDetailFragment fragment = new CacheDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cache_detail;
    }

    @Override
    public CacheDetailPresenter newP() {
        return new CacheDetailPresenter();
    }


    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        footerView=new FooterView(context);
        cacheDetailAdapter=new CacheDetailAdapter(context);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(cacheDetailAdapter);

        // If there is no entry, the title and rows are skipped, but the listeners are still
        // attached below.
        Serializable serializable=getArguments()
                .getSerializable("videoResposity");
        if(serializable!=null){
            videoDlList=((VideoResposity)serializable).getVideoDlList();
            initTitleAndStatusBar(((VideoResposity)serializable).getName());
            refreshList(videoDlList);
        }
        initListener();
    }

    private void initTitleAndStatusBar(String className) {
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        binding.titleBar.title.setText(className);
    }

    private void initListener() {
        binding.titleBar.imgLeft.setOnClickListener(view -> {
            removeFragment();
        });
        cacheDetailAdapter.setRecItemClick(new RecyclerItemCallback<VideoDl, CacheDetailAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, VideoDl model, int tag, CacheDetailAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Hands the row's video id, playlist path, media id and name to the player
                // activity, which requests its playback info using the media id.
                LocalPlayActivity.start(context,model.videoId,model.m3u8Path, model.getMediaId,model.videoName);
            }
        });

    }

    /**
     * Chooses the view state from the list size. A null or empty list hides the refresh layout and
     * shows the empty layout. Fewer than ten, for example 3 videos, shows the list and appends the
     * footer. Ten or more only sets the data.
     */
    private void refreshList(List<VideoDl> list) {
        // Clears any footer left from an earlier call, so at most one footer is attached.
        binding.recyclerView.removeAllFootView();
        if (list == null||list.size()==0) {
            binding.smartRefreshLayout.setVisibility(View.GONE);
            binding.emptyLayout.historyOrderLayout.setVisibility(View.VISIBLE);
            return;
        }
        if(list.size()<10){
            binding.smartRefreshLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.historyOrderLayout.setVisibility(View.GONE);
            cacheDetailAdapter.setData(list);
            binding.recyclerView.addFooterView(footerView);
        }else{
            cacheDetailAdapter.setData(list);
        }
    }
}
