/*
 * Shows a paged vertical list of courses of one type, acting as the view side of HomePresenter.
 * initView reads the launch extras, sets the title, wires the adapter and its click handler, then
 * requests page 1. onRefreshData and onLoadMoreData both send currPage to getCourseNormal, and the
 * presenter hands each page back through returnGetCourseNormal, which appends it to the adapter.
 * The other contract callbacks are left empty.
 */
package com.taltavia.app.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.taltavia.app.R;
import com.taltavia.app.adapter.FreeCourseListAdapter;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.home.BannersInfo;
import com.taltavia.app.data.home.DepartmentsInfo;
import com.taltavia.app.data.home.PostsInfo;
import com.taltavia.app.data.home.ReturnKnowledgeInfo;
import com.taltavia.app.task.interfac.HomeContract;
import com.taltavia.app.task.presenter.HomePresenter;
import com.taltavia.app.view.CustomProgress;

import java.util.List;

public class FreeCourseListActivity extends BaseActivity implements HomeContract.View {
    @BindView(R.id.free_course_list_recycleview)
    XRecyclerView recyclerView;

    private HomePresenter presenter;
    private FreeCourseListAdapter adapter;
    /**
     * These defaults are kept only when the launch intent has no "type" extra, since initView
     * overwrites them otherwise.
     */
    private String type="all";
    private String title="课程";
    private String schoolId;
    private String departmentId;
    /**
     * Page numbers start at 1; refresh resets to 1 and load-more increments before each request.
     */
    private int currPage = 1;

    /**
     * @param type    课程类型
     * @param title   页面标题
     */
    public static void start(Context context, String type, String title, String schoolId, String departmentId) {
        Intent intent = new Intent(context, FreeCourseListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("departmentId", departmentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_course_list;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        presenter = new HomePresenter(this, this);
        // Only "type" is tested; when it exists all four extras are read, so any one missing from
        // the intent becomes null (for example a null title passed to setTitle).
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
            title = intent.getStringExtra("title");
            schoolId = intent.getStringExtra("schoolId");
            departmentId = intent.getStringExtra("departmentId");
        }
        setTitle(getCenterTextView(),title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new FreeCourseListAdapter(this, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.useDefLoadMoreView();
        // A tap on a row opens the detail screen for the SubjectsInfo bound to that row.
        adapter.setRecItemClick(new RecyclerItemCallback<SubjectsInfo, FreeCourseListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, SubjectsInfo model, int tag, FreeCourseListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                FreeCourseDetailActivity.start(FreeCourseListActivity.this, model);
            }
        });

        setLoadMoreable(false);
        onRefreshData();
        CustomProgress.showDialog(this, "", null);
    }

    @Override
    public void onRefreshData() {
        // The adapter is cleared before the page resets so refreshed results replace the list
        // instead of being appended after the old rows.
        adapter.clearData();
        currPage = 1;
        // The page goes to the presenter as a string, e.g. "" + 1 gives "1".
        presenter.getCourseNormal(type, "" + currPage);
    }

    @Override
    public void onLoadMoreData() {
        // The counter moves before the request, so after page 1 the next call asks for "2", then
        // "3".
        currPage++;
        presenter.getCourseNormal(type, "" + currPage);
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {

    }

    @Override
    public void returnGetBanners(List<BannersInfo> bannersInfoList) {

    }

    @Override
    public void returnGetPosts(List<PostsInfo> postsInfoList) {

    }

    @Override
    public void returnGetDepartments(List<DepartmentsInfo> departmentsInfoList) {

    }

    @Override
    public void returnGetCourseNormal(String type, CourseCategoryInfo courseCategoryInfo) {
        // A null result or an empty data list returns without touching the adapter, so the rows
        // already shown stay as they are; the type argument is not used here.
        if (courseCategoryInfo == null || courseCategoryInfo.getData().size() == 0) {
            return;
        } else {
            // Pages are appended, so rows build up across load-more calls until onRefreshData
            // clears them.
            adapter.addData(courseCategoryInfo.getData());
        }
    }

    @Override
    public void returnExamTime() {

    }

    @Override
    public void returnKnowledgeBible(ReturnKnowledgeInfo returnKnowledgeInfo) {

    }
}
