/*
 * Shows the paged comments for one lesson unit, using CommentsAdapter and BookServer directly with
 * no presenter. Pull-to-refresh, load-more and an EventSubmit on the event bus all call loadData.
 * loadData replaces the list for page 1 and appends for later pages. currentPage tracks the last
 * page asked for and is stepped back when a later page fails, so the next load-more retries it.
 * The bus subscription and each request are bound to the fragment's lifecycle.
 */
package com.taltavia.app.module.videoplayer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.adapter.CommentsAdapter;
import com.taltavia.app.api.BookServer;
import com.taltavia.app.data.detailcourse.UnitTalkBean;
import com.taltavia.app.databinding.FragmentTalkingBinding;
import com.taltavia.app.module.personal.EventSubmit;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.mvp.base.BaseFragment;
import com.taltavia.mvp.event.BusProvider;
import com.taltavia.mvp.log.XLog;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 播放页“评论”：本节评论（分页），发表评论后刷新
 */
public class TalkingFragment extends BaseFragment<FragmentTalkingBinding, XPresent> {
    private CommentsAdapter adapter;
    private String unitId;
    /**
     * Starts at 1 to match the initial loadData(1) at the end of bindUI.
     */
    private int currentPage = 1;

    public static TalkingFragment newInstance(String unitId) {
        Bundle args = new Bundle();
        args.putString("unitId", unitId);
        TalkingFragment fragment = new TalkingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_talking;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        unitId = getArguments().getString("unitId");
        adapter = new CommentsAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh restarts from page 1 so the reply replaces the list instead of appending.
            currentPage = 1;
            loadData(currentPage);
        });
        binding.smartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // Incremented before the request, so after pages 1 and 2, load-more asks for page 3.
            currentPage++;
            loadData(currentPage);
        });
        // Each EventSubmit posted on the bus, such as after a comment is sent, reloads page 1 so
        // the new comment shows; errors on the stream are logged through XLog.
        BusProvider.getBus().toFlowable(EventSubmit.class)
                .compose(this.<EventSubmit>bindToLifecycle())
                .subscribe(event -> {
                    currentPage = 1;
                    loadData(currentPage);
                }, XLog::error);
        loadData(1);
    }

    /**
     * The page is passed in rather than read from currentPage, so the callbacks compare against
     * the page this request was for.
     */
    private void loadData(int page) {
        BookServer.getUnitTalkingList(unitId, page).compose(this.<BaseResponse<UnitTalkBean>>bindToLifecycle())
                .subscribe(new Observer<BaseResponse<UnitTalkBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<UnitTalkBean> response) {
                        if (response.getError() == 0) {
                            if (page > 1) {
                                adapter.addData(response.getData().getData());
                            } else {
                                adapter.setData(response.getData().getData());
                            }
                        } else if (page > 1) {
                            currentPage--; // 这一页没取到，下次加载更多再取
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Applies the same rollback on network or parse failures; onComplete does
                        // not follow onError, so the indicators are closed here as well.
                        if (page > 1) {
                            currentPage--;
                        }
                        closeFresh();
                    }

                    @Override
                    public void onComplete() {
                        closeFresh();
                    }
                });
    }

    /**
     * Ends both load-more and refresh, because the same callbacks serve either gesture.
     */
    private void closeFresh() {
        binding.smartRefreshLayout.finishLoadmore();
        binding.smartRefreshLayout.finishRefresh();
    }
}
