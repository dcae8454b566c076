/*
 * Shows one course's detail screen with three switchable panes: a chapter list, a summary list and
 * a comment list. initView reads the subject id, course id and free flag from the launching
 * Intent. It then wires adapters to lists backed by this activity's own ArrayLists and asks
 * CourseCategoryPresenter for the intros (by course id), the course detail and page 1 of comments
 * (both by subject id). The presenter answers through the CourseCategoryContract.View callbacks,
 * which fill the lists, notify the adapters and stretch the lists to their full content height.
 * Comment paging lives in currentPage, which onRefresh resets, returnPostsComments advances and
 * onLoadMore reads.
 */
package com.taltavia.app.activity.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.im.ConnServerActivity;
import com.taltavia.app.adapter.FreeCourseDetailChapterAdapter;
import com.taltavia.app.adapter.PostsCommentsAdapter;
import com.taltavia.app.adapter.PostsSummaryAdapter;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.data.course.CoursesInfo;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.data.course.ReturnCourseDetail;
import com.taltavia.app.data.ReturnPostsComments;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.UnitsDetailInfo;
import com.taltavia.app.m3u8.PlayVideoActivity;
import com.taltavia.app.task.interfac.CourseCategoryContract;
import com.taltavia.app.task.presenter.CourseCategoryPresenter;
import com.taltavia.app.utils.GlideUtil;
import com.taltavia.app.utils.Res;
import com.taltavia.mvp.util.SoftInputUtils;
import com.taltavia.mvp.toast.ToastUtil;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.app.view.XCRoundRectImageView;
import com.taltavia.app.view.XListView;
import com.taltavia.app.view.dialog.ConfirmDialog;
import com.taltavia.app.view.listener.OnBottomListListener;
import com.taltavia.app.view.listener.OnBottomShareListener;
import com.taltavia.app.widgets.ConfirmationDialog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 公开课详情
 */

public class FreeCourseDetailActivity extends BaseActivity implements CourseCategoryContract.View,
        XListView.IXListViewListener, OnBottomListListener, OnBottomShareListener {

    /**
     * Created in initView with this activity as both context and view; every load and send goes
     * through it, and its results come back on the return* callbacks below.
     */
    private CourseCategoryPresenter presenter;
    @BindView(R.id.free_course_detail_isfree)
    TextView tvIsFree;
    @BindView(R.id.item_layout_free_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.item_layout_free_course_num)
    TextView tvCourseNum;
    @BindView(R.id.item_layout_free_course_code)
    TextView tvCourseCode;
    @BindView(R.id.item_layout_free_course_public)
    Button btnCoursePublic;
    @BindView(R.id.free_course_detail_include_summary)
    View includeSummary;
    @BindView(R.id.free_course_detail_include_chapter)
    View includeChapter;
    @BindView(R.id.free_course_detail_include_comment)
    View includeComment;
    @BindView(R.id.free_course_detail_study_count)
    TextView tvStudyCount;
    @BindView(R.id.free_course_detail_img)
    XCRoundRectImageView imgIcon;
    @BindView(R.id.free_course_detail_content_hidden)
    TextView tvContentHiden;
    @BindView(R.id.free_course_detail_content_show)
    TextView tvContentShow;
    @BindView(R.id.free_course_detail_content_open)
    TextView tvContentOpen;
    @BindView(R.id.free_course_detail_view_summary)
    View viewSummary;
    @BindView(R.id.free_course_detail_view_chapter)
    View viewChapter;
    @BindView(R.id.free_course_detail_view_comment)
    View viewComment;
    @BindView(R.id.free_course_detail_tv_summary)
    TextView tvSummary;
    @BindView(R.id.free_course_detail_tv_chapter)
    TextView tvChapter;
    @BindView(R.id.free_course_detail_tv_comment)
    TextView tvComment;
    @BindView(R.id.include_freecourse_detail_summary_listview)
    ListView listViewSummary;
    @BindView(R.id.include_freecourse_detail_chapter_xlist)
    XListView listViewChapter;
    @BindView(R.id.include_freecourse_detail_comment_xlist)
    XListView listViewComment;

    private FreeCourseDetailChapterAdapter adapterChapter;
    private PostsSummaryAdapter adapterSummary;
    private PostsCommentsAdapter adapterComment;

    private List<UnitsDetailInfo> dataListChapter = new ArrayList<>();
    private List<CoursesInfo> dataListSummary = new ArrayList<>();
    private List<PostsCommentsData> dataListComment = new ArrayList<>();
    /**
     * Next comment page to request, starting at 1; returnPostsComments moves it forward only while
     * the server's last page is higher.
     */
    private int currentPage = 1;
    /**
     * Key for the course detail, the comment list and new comments; courseId is used only for the
     * intro request.
     */
    private String subjectId;
    private String courseId;
    /**
     * 1 shows the free label and lets chapter taps start playback; any other value, including the
     * 0 default for a missing extra, blocks playback with a toast.
     */
    private int isFree;

    /**
     * Puts the three values under the same extra keys that initView reads back, so a key renamed
     * here must be renamed there too.
     */
    public static void start(Context context, String subjectId, String courseId, int isFree) {
        Intent intent = new Intent(context, FreeCourseDetailActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("course_id", courseId);
        intent.putExtra("is_free", isFree);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_course_detail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        courseId = intent.getStringExtra("course_id");
        subjectId = intent.getStringExtra("subject_id");
        isFree = getIntent().getIntExtra("is_free", 0);
        if (isFree == 1) {
            tvIsFree.setVisibility(View.VISIBLE);
        } else {
            tvIsFree.setVisibility(View.INVISIBLE);
        }
        presenter = new CourseCategoryPresenter(this, this);
        setTitle(getCenterTextView(), "课程详情");
        // 课程目录
        adapterChapter = new FreeCourseDetailChapterAdapter(this, dataListChapter,
                R.layout.item_layout_free_course_detail_chapter);
        // The chapter adapter and dataListChapter share one list object, so returnCourseDetail
        // refreshes it by clearing and refilling rather than assigning a new list.
        listViewChapter.setAdapter(adapterChapter);
        listViewChapter.setPullRefreshEnable(true);
        listViewChapter.setPullLoadEnable(false);
        listViewChapter.setXListViewListener(this);
        adapterChapter.setOnCallbackClickListener(new FreeCourseDetailChapterAdapter.OnCallbackClickListener() {
            @Override
            public void onClickListener(int position) {
                // position is used directly as an index into dataListChapter, the same list the
                // adapter draws from.
                UnitsDetailInfo unitsDetailInfo = dataListChapter.get(position);
                if (isFree == 1) {
                    PlayVideoActivity.startActivity(FreeCourseDetailActivity.this,
                            1, "" + unitsDetailInfo.getId(), unitsDetailInfo.getTitle());
                } else {
                    ToastUtil.show("请先购买课程");
                }
            }
        });

        listViewChapter.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });


        // 课程简介
        adapterSummary = new PostsSummaryAdapter(this, dataListSummary, R.layout.item_layout_free_course_detail_summary);
        listViewSummary.setAdapter(adapterSummary);
        // 课程评论
        adapterComment = new PostsCommentsAdapter(this, dataListComment, R.layout.item_layout_comments);
        listViewComment.setAdapter(adapterComment);
        listViewComment.setPullRefreshEnable(true);
        listViewComment.setPullLoadEnable(false);
        listViewComment.setXListViewListener(this);
        listViewComment.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one so that position 1, the first row after the list's header, maps to
                // index 0 of dataListComment.
                int mPosition = position - 1;
                PostsCommentsData postsCommentsData = dataListComment.get(mPosition);
                final int userId = postsCommentsData.getUser_id();
                // A long press on the current user's own comment is consumed without a dialog, so
                // only other users' comments lead to a report.
                if (MyApplication.mUserInfo.getId() == userId) {
                    return true;
                }
                ConfirmationDialog confirmationDialog = new ConfirmationDialog.Builder(FreeCourseDetailActivity.this)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setDesc("确认举报？")
                        .setLeftButton("取消", (dialog) -> {
                            dialog.dismiss();
                        })
                        .setRightButton("确认", (dialog) -> {
                            dialog.dismiss();
                            // The report screen receives the comment author's id as text, not the
                            // comment's own id.
                            OffenseActivity.start(FreeCourseDetailActivity.this,
                                    Constants.COMMENT_TYPE_COURSE, userId + "");
                        }).build();
                confirmationDialog.show();
                return true;
            }
        });
        // The three requests run after the adapters exist because their callbacks notify those
        // adapters; onRefresh also empties the comment list before asking for page 1.
        CustomProgress.showDialog(this, "", null);
        presenter.getCourseIntros(courseId);
        presenter.courseDetail(subjectId);
        onRefresh();

    }

    /**
     * Swaps the two summary views, which returnCourseDetail fills with the same text, and blanks
     * the toggle label; nothing here switches back.
     */
    public void openContent(View view) {
        tvContentHiden.setVisibility(View.VISIBLE);
        tvContentShow.setVisibility(View.GONE);
        tvContentOpen.setText("");
    }

    /**
     * Tab handlers taking the clicked View; each passes one changeState code: 1 for chapters, 2
     * for summary, 3 for comments.
     */
    public void toChapter(View view) {
        changeState(1);
    }

    public void toSummary(View view) {
        changeState(2);
    }

    public void toComment(View view) {
        changeState(3);
    }

    public void toFree(View view) {

    }

    /**
     * 客服在线
     */
    public void toService(View view) {
        Intent intent = new Intent(this, ConnServerActivity.class);
        startActivity(intent);
    }

    /**
     * 去学习
     */
    public void toStudy(View view) {
        // Starts the first chapter in the list; with no chapters loaded yet it toasts and returns,
        // so get(0) is never called on an empty list.
        if (dataListChapter.size() == 0) {
            ToastUtil.show("当前没有课程");
            return;
        }
        PlayVideoActivity.startActivity(this, 1,
                "" + dataListChapter.get(0).getId(), dataListChapter.get(0).getTitle());
    }

    /**
     * 发表评论
     */
    public void commitComments(View view) {
        // The dialog is shown first, then a one-shot Timer asks it for the keyboard 200 ms later;
        // cancelling the timer inside run() ends its thread after that single call.
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.show();
        Timer timer = new Timer();
        final TimerTask tast = new TimerTask() {
            @Override
            public void run() {
                confirmDialog.showKeyboard();
                timer.cancel();
            }

        };
        timer.schedule(tast, 200);
        confirmDialog.setInputListene((content) -> {
            // Empty input only toasts and leaves the dialog open; otherwise the progress dialog is
            // shown and the comment is sent, and returnSendComments adds the result.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "输入内容为空", Toast.LENGTH_SHORT).show();
                return;
            }
            CustomProgress.showDialog(this, "", null);
            presenter.sendComments(Constants.COMMENT_TYPE_COURSE, subjectId, content);
        });
        // Hides the soft keyboard whenever the dialog is dismissed, whichever button or path
        // closed it.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SoftInputUtils.hideSoftInput(FreeCourseDetailActivity.this);
            }
        });

    }


    /**
     * Resets all three tabs to the unselected colour, a hidden pane and an invisible indicator,
     * then selects one: 1 chapters, 2 summary, any other value comments. Resetting first means the
     * previous tab never stays highlighted. INVISIBLE keeps each indicator's space, while GONE
     * panes take none.
     */
    public void changeState(int pos) {
        tvSummary.setTextColor(Res.getColor(R.color.color_454545));
        tvChapter.setTextColor(Res.getColor(R.color.color_454545));
        tvComment.setTextColor(Res.getColor(R.color.color_454545));
        includeSummary.setVisibility(View.GONE);
        includeChapter.setVisibility(View.GONE);
        includeComment.setVisibility(View.GONE);
        viewSummary.setVisibility(View.INVISIBLE);
        viewChapter.setVisibility(View.INVISIBLE);
        viewComment.setVisibility(View.INVISIBLE);
        if (pos == 1) {
            viewChapter.setVisibility(View.VISIBLE);
            includeChapter.setVisibility(View.VISIBLE);
            tvChapter.setTextColor(Res.getColor(R.color.color_101010));
        } else if (pos == 2) {
            viewSummary.setVisibility(View.VISIBLE);
            includeSummary.setVisibility(View.VISIBLE);
            tvSummary.setTextColor(Res.getColor(R.color.color_101010));
        } else {
            viewComment.setVisibility(View.VISIBLE);
            includeComment.setVisibility(View.VISIBLE);
            tvComment.setTextColor(Res.getColor(R.color.color_101010));
        }
    }

    @Override
    public void clickRight(View v) {


    }

    @Override
    public void onRefresh() {
        // Starts again from page 1 and empties the list before the request, so the reply in
        // returnPostsComments appends to an empty list instead of duplicating rows.
        currentPage = 1;
        dataListComment.clear();
        adapterComment.notifyDataSetChanged();
        presenter.postsComments(Constants.COMMENT_TYPE_COURSE, subjectId, currentPage);
    }

    @Override
    public void onLoadMore() {
        // Requests currentPage as it stands; returnPostsComments already advanced it, so with
        // last_page 3 the first reply moves it from 1 to 2 and this asks for page 2.
        presenter.postsComments(Constants.COMMENT_TYPE_COURSE, subjectId, currentPage);
    }

    @Override
    public void OnBottomListListener(int position) {
        // Only the first bottom-list entry acts, opening the report screen with no extras.
        if (position == 0) {
            Intent intent = new Intent(this, OffenseActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void OnBottomShareListener(int position) {

    }

    @Override
    public void returnCourseCategory(List<SubjectsInfo> subjectsInfos) {

    }

    @Override
    public void returnCourseDetail(ReturnCourseDetail returnCourseDetail) {
        tvCourseTitle.setText(returnCourseDetail.getName());
        tvCourseCode.setText(String.format(Res.getString(R.string.course_code), returnCourseDetail.getCode()));
        tvCourseNum.setText(String.format(Res.getString(R.string.course_num), returnCourseDetail.getUnits_count()));
        tvStudyCount.setText(String.format(Res.getString(R.string.course_detail_study_count), returnCourseDetail.getStudy_count()));
        tvContentShow.setText(returnCourseDetail.getSummary());
        tvContentHiden.setText(returnCourseDetail.getSummary());
        // is_public 1 shows the public button; other values hide it with INVISIBLE, so the header
        // keeps the button's space.
        if (returnCourseDetail.getIs_public() == 1) {
            btnCoursePublic.setVisibility(View.VISIBLE);
        } else {
            btnCoursePublic.setVisibility(View.INVISIBLE);
        }
        GlideUtil glideUtil = new GlideUtil();
        Glide.with(this)
                .load(returnCourseDetail.getCover())
                .apply(glideUtil.getOptions(this)).into(imgIcon);


        // Replaces the whole chapter list with the detail's units, then recomputes the list height
        // so every chapter row is laid out.
        dataListChapter.clear();
        dataListChapter.addAll(returnCourseDetail.getUnits());
        adapterChapter.notifyDataSetChanged();
        setListViewHeightBasedOnChildrenChapter(listViewChapter);

    }


    @Override
    public void returnPostsComments(ReturnPostsComments returnPostsComments) {
        // Appends a page; only onRefresh empties the list. Load-more stays on while last_page
        // exceeds currentPage: with last_page 2, the page 1 reply bumps currentPage to 2 and
        // enables it, and the page 2 reply turns it off.
        dataListComment.addAll(returnPostsComments.getData());
        adapterComment.notifyDataSetChanged();
        if (returnPostsComments.getLast_page() > currentPage) {
            currentPage++;
            listViewComment.setPullLoadEnable(true);
        } else {
            listViewComment.setPullLoadEnable(false);
        }
        setListViewHeightBasedOnChildrenComment(listViewComment);
    }

    @Override
    public void returnSendComments(PostsCommentsData postsCommentsData) {
        // A sent comment goes to the top without re-fetching, so the page counter is unchanged.
        dataListComment.add(0, postsCommentsData);
        adapterComment.notifyDataSetChanged();
        setListViewHeightBasedOnChildrenComment(listViewComment);
    }

    @Override
    public void returnGetH5Url(String returnGetH5Url) {

    }

    @Override
    public void returnCourseIntros(List<CoursesInfo> courseIntro) {
        // A null or empty intro list leaves the previous summary rows in place.
        if (courseIntro == null || courseIntro.size() == 0) {
            return;
        }
        dataListSummary.clear();
        dataListSummary.addAll(courseIntro);
        adapterSummary.notifyDataSetChanged();

    }

    @Override
    public void setPresenter(CourseCategoryContract.Presenter presenter) {

    }

    @Override
    public void onBack() {
        dataListChapter.clear();
        dataListComment.clear();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataListChapter.clear();
        dataListComment.clear();
        dataListChapter = null;
        dataListComment = null;
    }

    /**
     * Sets the list's height to the sum of its rows plus the dividers between them. Each row is
     * built fresh by the adapter and measured with measure(0, 0), which is UNSPECIFIED in both
     * directions. The cast expects the XListView's adapter to be a HeaderViewListAdapter, whose
     * count includes any header and footer views it wraps. Example: three rows of 120 px with a 2
     * px divider give 360 + 2 × 2 = 364.
     */
    public static void setListViewHeightBasedOnChildrenChapter(XListView listView) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


    /**
     * The same calculation for the comment list, run after each page or new comment is added.
     */
    public static void setListViewHeightBasedOnChildrenComment(XListView listView) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * The same calculation for a plain ListView, casting its adapter to BaseAdapter instead of a
     * header wrapper.
     */
    public static void setListViewHeightBasedOnChildrenSummary(ListView listView) {
        BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


}
