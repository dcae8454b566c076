/*
 * Paged list of news posts. initView sets up a vertical XRecyclerView with ConsultListAdapter and
 * triggers the first load. onRefreshData and onLoadMoreData then ask HomePresenter.getPosts for
 * the page number held in currentPage. Results arrive in returnGetPosts, which appends them to the
 * adapter and turns load-more on or off depending on page size. Tapping a post opens
 * SelfExaminationDetailActivity with that post's id, title and URL. The other HomeContract.View
 * callbacks are empty because this screen only requests posts.
 */
package com.taltavia.app.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.taltavia.app.R;
import com.taltavia.app.adapter.ConsultListAdapter;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.home.BannersInfo;
import com.taltavia.app.data.home.DepartmentsInfo;
import com.taltavia.app.data.home.PostsInfo;
import com.taltavia.app.data.home.ReturnKnowledgeInfo;
import com.taltavia.app.task.interfac.HomeContract;
import com.taltavia.app.task.presenter.HomePresenter;
import com.taltavia.app.view.CustomProgress;

import java.util.List;

/**
 * 功能描述：资讯列表页面
 */
public class ConsultListActivity extends BaseActivity implements HomeContract.View {
    @BindView(R.id.consult_list_recycleview)
    XRecyclerView recyclerView;

    private HomePresenter presenter;
    private ConsultListAdapter adapter;
    /**
     * One-based page counter. Refresh resets it to 1 and each load-more increments it before
     * requesting, so pages go out as 1, 2, 3 in order.
     */
    private int currentPage = 1;

    /**
     * Launches the list with no extras; initView reads none.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, ConsultListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult_list;
    }

    @Override
    protected void initView() {
        setTitle(getCenterTextView(), "资讯");
        presenter = new HomePresenter(this, this);
        // 初始化recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置adapter
        adapter = new ConsultListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // 设置点击事件
        adapter.setRecItemClick(new RecyclerItemCallback<PostsInfo, ConsultListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, PostsInfo model, int tag, ConsultListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // 到自查报名详情
                Intent intent = new Intent(ConsultListActivity.this, SelfExaminationDetailActivity.class);
                // These three keys are exactly the extras SelfExaminationDetailActivity reads in
                // its initView.
                intent.putExtra("post_id", model.getPost_id());
                intent.putExtra("h5_title", model.getTitle());
                intent.putExtra("h5_url", model.getUrl());
                startActivity(intent);
            }
        });

        CustomProgress.showDialog(this, "", null);

        // The first page goes through the same path as pull-to-refresh, so the initial load and
        // later refreshes behave alike.
        onRefreshData();
    }

    @Override
    public void onRefreshData() {
        // 刷新数据
        currentPage = 1;
        // The adapter is cleared before the request and returnGetPosts appends. The list therefore
        // stays empty until page 1 arrives, and a refresh never mixes old and new items.
        adapter.clearData();
        presenter.getPosts(currentPage + "");
    }

    @Override
    public void onLoadMoreData() {
        // 加载更多
        currentPage++;
        presenter.getPosts(currentPage + "");
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {

    }

    @Override
    public void returnGetBanners(List<BannersInfo> listBannerInfo) {

    }

    @Override
    public void returnGetPosts(List<PostsInfo> listPostInfo) {
        // A null result leaves both the list and the load-more state unchanged.
        if (listPostInfo == null) {
            return;
        }

        // A page with 10 or more items is treated as full, so another page may follow. For
        // example, 10 items enables load-more and 7 items disables it.
        if (listPostInfo.size() >= 10) {
            setLoadMoreable(true);
        } else {
            setLoadMoreable(false);
        }
        adapter.addData(listPostInfo);
    }

    @Override
    public void returnGetDepartments(List<DepartmentsInfo> listDepartmentsInfo) {

    }

    @Override
    public void returnGetCourseNormal(String strType, CourseCategoryInfo courseCategoryInfo) {

    }

    @Override
    public void returnExamTime() {

    }

    @Override
    public void returnKnowledgeBible(ReturnKnowledgeInfo knowledgeInfo) {

    }
}
