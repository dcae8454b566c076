/*
 * A fragment that shows paged comments for one item, identified by the id and type arguments.
 * onCreateView binds the views and creates a CourseCategoryPresenter. It then sets up the
 * RecyclerView with a CommentsAdapter, lets a long press on another user's comment start a report,
 * chooses a header by type and wires pull-to-refresh and load-more. currentPage is shared by
 * onResume, refreshData and both refresh callbacks; each requests presenter.postsComments for that
 * page. returnPostsComments then uses currentPage to decide whether to clear the adapter before
 * appending the results. Load-more stays enabled only while a page comes back with at least 10
 * comments.
 */
package com.taltavia.app.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.home.CommentActivity;
import com.taltavia.app.activity.home.OffenseActivity;
import com.taltavia.app.adapter.CommentsAdapter;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.data.ReturnPostsComments;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.CoursesInfo;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.course.UnitsInfo;
import com.taltavia.app.task.interfac.CourseCategoryContract;
import com.taltavia.app.task.presenter.CourseCategoryPresenter;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.widgets.ConfirmationDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class ContentsFragment extends Fragment implements CourseCategoryContract.View{

    @BindView(R.id.comments_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.include_freecourse_detail_comment_recycleview)
    XRecyclerView recyclerViewComment;
    @BindView(R.id.include_freecourse_detail_comments_tip)
    LinearLayout layoutTip;
    @BindView(R.id.include_freecourse_detail_comment_num)
    LinearLayout layoutCount;
    @BindView(R.id.self_examination_detail_count)
    TextView tvCount;
    private CommentsAdapter commentsAdapter;
    private CourseCategoryPresenter presenter;
    /**
     * The page is 1-based: page 1 means the result replaces the list, and any higher page means it
     * is appended.
     */
    private int currentPage = 1;
    private String commentsId;
    private String commentsType;
    private ScrollView mScrollView;

    /**
     * The id and type go into the arguments bundle, and onCreateView reads them back from there.
     */
    public static ContentsFragment newInstance(String id,String type, ScrollView scrollView) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);

        ContentsFragment fragment = new ContentsFragment();
        fragment.mScrollView = scrollView;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.include_free_course_detail_comment,container,false);
        // Binding must happen before any of the annotated views are touched below.
        ButterKnife.bind (this,view);
        commentsId = getArguments ().getString ("id");
        commentsType = getArguments ().getString ("type");
        // The presenter is created here, so the null checks in onResume and refreshData only skip
        // a request when the view has not been created yet.
        presenter = new CourseCategoryPresenter (getActivity (),this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity ());
        manager.setOrientation (LinearLayoutManager.VERTICAL);

        commentsAdapter = new CommentsAdapter (getActivity ());
        recyclerViewComment.setAdapter (commentsAdapter);
        recyclerViewComment.setLayoutManager (manager);

        commentsAdapter.setRecItemClick(new RecyclerItemCallback<PostsCommentsData, CommentsAdapter.ViewHolder>(){
            @Override
            public void onItemLongClick(int position, PostsCommentsData model, int tag, CommentsAdapter.ViewHolder holder) {
                super.onItemLongClick(position, model, tag, holder);
                int userId = model.getUser_id ();
                // The stored user id defaults to 0, so when none is saved only comments whose
                // user_id is 0 are treated as the user's own.
                int id = SharedPreferencesUtils.getInt (MyApplication.getInstance (),
                        ConfigSP.SP_USER_ID,0);
                // A user cannot report their own comment; the long press does nothing for it.
                if (id == userId) {
                    return;
                }
                ConfirmationDialog confirmationDialog = new ConfirmationDialog.Builder(getActivity ())
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setDesc("确认举报？")
                        .setLeftButton("取消", dialog -> dialog.dismiss())
                        .setRightButton("确认", dialog -> {
                            dialog.dismiss();
                            // The report passes the comment type and the comment author's user id
                            // as a string, not the comment's own id.
                            OffenseActivity.start(getActivity(),  commentsType, userId + "");
                        }).build();
                confirmationDialog.show();
            }
        });
        // With type post, the count is shown and the tip is hidden. With type course, the tip is
        // shown and the count is hidden. With any other type, the tip is shown and the count keeps
        // its layout default.
        if (Constants.COMMENT_TYPE_POST.equals (commentsType)){
            layoutTip.setVisibility (View.GONE);
            layoutCount.setVisibility (View.VISIBLE);
        }
        else  if (Constants.COMMENT_TYPE_COURSE.equals (commentsType)){
            layoutTip.setVisibility (View.VISIBLE);
            layoutCount.setVisibility (View.GONE);
        }else {
            layoutTip.setVisibility (View.VISIBLE);
        }

        initRefreshLayout (smartRefreshLayout);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page is reloaded every time the fragment resumes, for example when returning
        // from CommentActivity, so a comment just sent shows up.
        currentPage = 1;
        if (presenter != null)
            presenter.postsComments (commentsType,commentsId,currentPage);
    }

    /**
     * Public entry point for a host to reload from page 1, with the same request as onResume.
     */
    public void refreshData() {
        currentPage = 1;
        if (presenter != null)
            presenter.postsComments (commentsType,commentsId,currentPage);
    }
    @OnClick({R.id.free_course_detail_comments})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.free_course_detail_comments:
                Intent intent = new Intent (getActivity (), CommentActivity.class);
                intent.putExtra ("id",commentsId);
                intent.putExtra ("comment_type",commentsType);
                startActivity (intent);
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void returnCourseDetail(SubjectsInfo subjectsInfo) {

    }

    @Override
    public void returnUnitList(UnitsInfo unitsInfo) {

    }

    @Override
    public void returnPostsComments(ReturnPostsComments postsComments) {
        // Whichever indicator is active is stopped before the null check, so the spinner ends even
        // when no result came back.
        if (smartRefreshLayout.isRefreshing ()) {
            smartRefreshLayout.finishRefresh ();
        } else if (smartRefreshLayout.isLoading ()) {
            smartRefreshLayout.finishLoadmore ();
        }
        if (postsComments == null)
            return;
        // The total is shown in parentheses; a total of 25 shows as "(25)".
        tvCount.setText ("("+postsComments.getTotal ()+")");
        if (currentPage == 1) {
            commentsAdapter.clearData ();
        }

        // The page size is taken as 10. A page of 10 comments enables load-more, and a page of 7
        // disables it because no further page is expected.
        if (postsComments.getData ().size () >= 10) {
            smartRefreshLayout.setEnableLoadmore (true);
        } else {
            smartRefreshLayout.setEnableLoadmore (false);
        }

        commentsAdapter.addData (postsComments.getData ());
    }

    @Override
    public void returnSendComments(PostsCommentsData postsCommentsData) {

    }

    @Override
    public void returnCourseIntros(CoursesInfo coursesInfo) {

    }

    @Override
    public void returnSubjectList(CourseCategoryInfo coursesInfo) {

    }

    @Override
    public void setPresenter(CourseCategoryContract.Presenter presenter) {

    }

    public void initRefreshLayout(SmartRefreshLayout smartRefreshLayout) {

        smartRefreshLayout.setEnableRefresh(true);
        // Load-more starts disabled and is only turned on by returnPostsComments once a full page
        // arrives.
        smartRefreshLayout.setEnableLoadmore(false);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. After page 1, a load-more asks for page
                // 2, and because currentPage is no longer 1 the result is appended.
                currentPage++;
                presenter.postsComments (commentsType,commentsId,currentPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes returnPostsComments clear the adapter before adding the
                // fresh page.
                currentPage = 1;
                presenter.postsComments (commentsType,commentsId,currentPage);
            }
        });
        recyclerViewComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the refresh layout's parent not to intercept this gesture, so the list
                // scrolls instead of an enclosing container; returning false lets the RecyclerView
                // still handle the touch itself.
                smartRefreshLayout.getParent ().requestDisallowInterceptTouchEvent (true);
                return false;
            }
        });
    }
}
