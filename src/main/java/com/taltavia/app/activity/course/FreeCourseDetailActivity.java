/*
 * Shows a course detail screen with three tabs: the unit list, the course summary and the
 * comments. `start` packs fields from a `SubjectsInfo` into intent extras, and `initView` rebuilds
 * linked `SubjectsInfo`, `CoursesInfo` and `DescriptionInfo` objects from them. `initView` then
 * fills the header views and asks the presenter for page 1 of the units. `returnUnitList` receives
 * each page, appending to both `dataListChapter` and the adapter, while load-more advances
 * `currentPage`. A unit's video is opened only when its studyable flag equals 1; otherwise a "buy
 * the course first" toast appears.
 */
package com.taltavia.app.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.fragment.ContentsFragment;
import com.taltavia.app.activity.home.OffenseActivity;
import com.taltavia.app.activity.im.ConnServerActivity;
import com.taltavia.app.adapter.FreeCourseDetailChapterAdapter;
import com.taltavia.app.adapter.TabFragmentPagerAdapter;
import com.taltavia.app.base.BaseFragmentActivity;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.data.ReturnPostsComments;
import com.taltavia.app.data.UnitsDetailInfo;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.CoursesInfo;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.course.UnitsInfo;
import com.taltavia.app.module.videoplayer.PlayVideoActivity;
import com.taltavia.app.task.interfac.CourseCategoryContract;
import com.taltavia.app.task.presenter.CourseCategoryPresenter;
import com.taltavia.app.utils.GlideUtil;
import com.taltavia.app.utils.Res;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.app.view.CustomViewPager;
import com.taltavia.app.view.XCRoundRectImageView;
import com.taltavia.app.view.listener.OnBottomListListener;
import com.taltavia.mvp.toast.ToastUtil;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class FreeCourseDetailActivity extends BaseFragmentActivity implements
        CourseCategoryContract.View, OnBottomListListener {

    @BindView(R.id.free_course_detail_img)
    XCRoundRectImageView imgIcon;//图片
    @BindView(R.id.item_layout_free_course_title)
    TextView tvCourseTitle;//课程名称
    @BindView(R.id.item_layout_free_course_num)
    TextView tvCourseNum;//课程数量
    @BindView(R.id.item_layout_free_course_code)
    TextView tvCourseCode;//课程编号

    @BindView(R.id.free_course_detail_content_show)
    TextView tvContentShow;//内容文本框显示
    @BindView(R.id.free_course_detail_content_hidden)
    TextView tvContentHiden;//内容文本框隐藏
    @BindView(R.id.free_course_detail_content_open)
    TextView tvContentOpen;//展开

    @BindView(R.id.item_layout_free_course_public)
    Button btnCoursePublic;//公共课、专业课标签

    @BindView(R.id.free_course_detail_price)
    TextView tvPrice;//价格
    @BindView(R.id.free_course_detail_isfree)
    TextView tvIsFree;//是否免费

    /**
     * Rebuilt from intent extras in initView; every request and every launch of the video player
     * reads its ids and names from this object.
     */
    private SubjectsInfo subjectsInfo;//学科数据

    @BindView(R.id.free_course_detail_tv_summary)
    TextView tvSummary;//课程详情
    @BindView(R.id.free_course_detail_tv_chapter)
    TextView tvChapter;//本节
    @BindView(R.id.free_course_detail_tv_comment)
    TextView tvComment;//评论

    @BindView(R.id.free_course_detail_include_summary)
    View includeSummary;//详情
    @BindView(R.id.free_course_detail_include_chapter)
    View includeChapter;//章节
    @BindView(R.id.free_course_detail_detail_viewpager)
    CustomViewPager viewPager;//评论
    @BindView(R.id.free_course_detail_view_summary)
    View viewSummary;//课程详情下面条
    @BindView(R.id.free_course_detail_view_chapter)
    View viewChapter;//本节下面条
    @BindView(R.id.free_course_detail_view_comment)
    View viewComment;//评论下面条

    @BindView(R.id.item_layout_free_course_detail_summary_top)
    LinearLayout layoutSummaryTop;//介绍上面视图
    @BindView(R.id.free_course_detail_summary_icon)
    ImageView imgSummaryIcon;//介绍图片
    @BindView(R.id.item_layout_free_course_detail_summary_title)
    TextView tvSummaryTitle;//课程介绍
    @BindView(R.id.item_layout_free_course_detail_summary_detail)
    TextView tvSummaryDetail;//课程介绍
    @BindView(R.id.free_course_detail_study_count)
    TextView tvStudyCount;//学习人数

    @BindView(R.id.myMainScrollView)
    NestedScrollView nestedScrollView;//主要的滚动控件

    @BindView(R.id.include_freecourse_detail_chapter_recycleview)
    XRecyclerView recyclerViewChapter;//本节列表
    @BindView(R.id.chapter_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayoutChapter;//本节上拉加载
    private FreeCourseDetailChapterAdapter chapterAdapter;//本节适配器
    /**
     * Kept in step with the adapter's rows so toStudy can read the first loaded unit without going
     * through the adapter.
     */
    private List<UnitsDetailInfo> dataListChapter = new ArrayList<>();//本节数据
    /**
     * One-based page number, sent to the presenter as a string; returnUnitList treats the value 1
     * as "replace the list" and any other value as "append".
     */
    private int currentPage = 1;

    private CourseCategoryPresenter presenter;//请求接口

    /**
     * Fragments for the comment ViewPager; only the single ContentsFragment is ever added.
     */
    private List<Fragment> list;//评论列表

    private ContentsFragment contentsFragment;//评论

    /**
     * Launches the screen only when the subject has a courses object; if getCourses returns null,
     * nothing happens and no error is shown.
     */
    public static void start(Context context, SubjectsInfo subjectsInfo) {
        CoursesInfo coursesInfo = subjectsInfo.getCourses();
        if (coursesInfo != null) {
            CoursesInfo.DescriptionInfo descriptionInfo = coursesInfo.getDescription();
            // A missing description is swapped for an empty DescriptionInfo so its getters can
            // still be called when filling the extras.
            if (descriptionInfo == null) {
                descriptionInfo = new CoursesInfo.DescriptionInfo();
            }
            // These extra keys must match the ones read back in initView; a renamed key on one
            // side only would leave that field null, or 0 for the int extras.
            Intent intent = new Intent(context, FreeCourseDetailActivity.class);
            intent.putExtra("schoolId", subjectsInfo.getSchool_id());
            intent.putExtra("departmentId", subjectsInfo.getDepartment_id());
            intent.putExtra("subject_id", subjectsInfo.getSubject_id());
            intent.putExtra("course_id", coursesInfo.getCourse_id());
            intent.putExtra("promo_type", coursesInfo.getPromo_type());
            intent.putExtra("subject_name", subjectsInfo.getSubject_name());
            intent.putExtra("subject_icon", subjectsInfo.getCover());
            intent.putExtra("summary", subjectsInfo.getSummary());
            intent.putExtra("code", subjectsInfo.getCode());
            intent.putExtra("students", coursesInfo.getStudents());
            intent.putExtra("unit_count", coursesInfo.getUnit_count());
            intent.putExtra("description_title", descriptionInfo.getTitle());
            intent.putExtra("description_content", descriptionInfo.getContent());
            intent.putExtra("description_img", descriptionInfo.getImage());
            intent.putExtra("is_public", subjectsInfo.getIs_public());
            intent.putExtra("is_professional", subjectsInfo.getIs_professional());
            intent.putExtra("price", coursesInfo.getPrice());
            context.startActivity(intent);
        }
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
        // The three objects are created and linked before any extras are read, so chains such as
        // getCourses().getDescription() in initContentData always find an object.
        subjectsInfo = new SubjectsInfo();
        CoursesInfo coursesInfo = new CoursesInfo();//学科中的课程数据
        CoursesInfo.DescriptionInfo descriptionInfo = new CoursesInfo.DescriptionInfo();//简介数据

        coursesInfo.setDescription(descriptionInfo);
        subjectsInfo.setCourses(coursesInfo);

        //接收传递过来的值
        Intent intent = getIntent();
        subjectsInfo.setSchool_id(intent.getStringExtra("schoolId"));
        subjectsInfo.setDepartment_id(intent.getStringExtra("departmentId"));
        subjectsInfo.setSubject_id(intent.getStringExtra("subject_id"));
        subjectsInfo.setSubject_name(intent.getStringExtra("subject_name"));
        subjectsInfo.setCover(intent.getStringExtra("subject_icon"));
        subjectsInfo.setSummary(intent.getStringExtra("summary"));
        subjectsInfo.setCode(intent.getStringExtra("code"));
        // The int extras default to 0, so an absent flag means the label stays hidden and the
        // price is not struck through.
        subjectsInfo.setIs_public(intent.getIntExtra("is_public", 0));
        subjectsInfo.setIs_professional(intent.getIntExtra("is_professional", 0));

        coursesInfo.setCourse_id(intent.getStringExtra("course_id"));
        coursesInfo.setStudents(intent.getStringExtra("students"));
        coursesInfo.setUnit_count(intent.getStringExtra("unit_count"));
        coursesInfo.setPromo_type(intent.getIntExtra("promo_type", 0));
        coursesInfo.setPrice(intent.getStringExtra("price"));

        descriptionInfo.setTitle(intent.getStringExtra("description_title"));
        descriptionInfo.setContent(intent.getStringExtra("description_content"));
        descriptionInfo.setImage(intent.getStringExtra("description_img"));

        // Must run after the extras have been copied, because it reads every displayed value from
        // subjectsInfo.
        initContentData();//设置需要显示的内容

        presenter = new CourseCategoryPresenter(this, this);

        setTitle(getCenterTextView(), "课程详情");

        // Vertical list of units; rows arrive only through returnUnitList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chapterAdapter = new FreeCourseDetailChapterAdapter(this);
        recyclerViewChapter.setAdapter(chapterAdapter);
        recyclerViewChapter.setLayoutManager(layoutManager);

        // Listeners are attached after chapterAdapter exists, because setOnClick registers the
        // item click on it.
        setOnClick();

        // The comments fragment gets the course id and the course comment type; it loads its own
        // data, and the pager stays hidden until the comment tab is chosen.
        list = new ArrayList<>();//添加评论，请求数据不在这里
        contentsFragment = ContentsFragment.newInstance(subjectsInfo.getCourses().getCourse_id(), Constants.COMMENT_TYPE_COURSE, null);
        list.add(contentsFragment);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.setVisibility(View.GONE);
        // The first request always asks for page 1, so the response clears any old rows before
        // adding new ones.
        currentPage = 1;
        CustomProgress.showDialog(this, "", null);//提示数据，阻止操作
        presenter.getUnitList(subjectsInfo.getSchool_id(), subjectsInfo.getDepartment_id(), subjectsInfo.getSubject_id(),
                subjectsInfo.getCourses().getCourse_id(), currentPage + "");
    }

    public void initContentData() {
        tvCourseTitle.setText(subjectsInfo.getSubject_name());
        // The unit count is a string substituted into the course_num format resource.
        tvCourseNum.setText(String.format(Res.getString(R.string.course_num), subjectsInfo.getCourses().getUnit_count()));
        tvCourseCode.setText(String.format(Res.getString(R.string.course_code), subjectsInfo.getCode()));
        tvContentShow.setText(subjectsInfo.getSummary());//显示内容
        tvContentHiden.setText(subjectsInfo.getSummary());//隐藏内容
        // The label starts invisible; when both flags are 1 the professional text wins because it
        // is set second, e.g. is_public=1 and is_professional=1 shows "专业课".
        btnCoursePublic.setVisibility(View.INVISIBLE);//是否显示公共课，专业课
        if (subjectsInfo.getIs_public() == 1) {
            btnCoursePublic.setText("公共课");
            btnCoursePublic.setVisibility(View.VISIBLE);
        }
        if (subjectsInfo.getIs_professional() == 1) {
            btnCoursePublic.setText("专业课");
            btnCoursePublic.setVisibility(View.VISIBLE);
        }
        tvPrice.setText(subjectsInfo.getCourses().getPrice());
        // When promo_type is 1 the price text is struck through, with the flag OR'ed into the
        // paint's existing flags so other flags survive, and the free marker is shown.
        if(subjectsInfo.getCourses().getPromo_type() == 1) {
            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvIsFree.setVisibility(View.VISIBLE);
        } else {
            tvIsFree.setVisibility(View.GONE);
        }
        // The summary block is shown only when the description content is non-empty; the title is
        // not checked, and the description image is still loaded below either way.
        if(!TextUtils.isEmpty(subjectsInfo.getCourses().getDescription().getContent())) {
            tvSummaryTitle.setText(subjectsInfo.getCourses().getDescription().getTitle());
            tvSummaryDetail.setText(subjectsInfo.getCourses().getDescription().getContent());
        } else {
            layoutSummaryTop.setVisibility(View.GONE);
        }
        // Both images go through the same GlideUtil request options.
        Glide.with(this).load(subjectsInfo.getCover()).apply(new GlideUtil().getOptions(this)).into(imgIcon);
        tvStudyCount.setText(String.format(Res.getString(R.string.course_detail_study_count), subjectsInfo.getCourses().getStudents()));
        Glide.with(this).load(subjectsInfo.getCourses().getDescription().getImage()).apply(new GlideUtil().getOptions(this)).into(imgSummaryIcon);
    }

    @Override
    public void onRefreshData() {
        // Resetting to page 1 makes returnUnitList clear the old rows before adding the reloaded
        // ones; the comments fragment is reloaded alongside.
        currentPage = 1;
        presenter.getUnitList(subjectsInfo.getSchool_id(), subjectsInfo.getDepartment_id(), subjectsInfo.getSubject_id(),
                subjectsInfo.getCourses().getCourse_id(), currentPage + "");
        contentsFragment.refreshData();//刷新评论
    }

    public void setOnClick() {
        smartRefreshLayoutChapter.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request, so the response for page N is
                // appended after the rows already shown.
                currentPage++;
                presenter.getUnitList(subjectsInfo.getSchool_id(), subjectsInfo.getDepartment_id(), subjectsInfo.getSubject_id(),
                        subjectsInfo.getCourses().getCourse_id(), currentPage + "");
            }
        });

        chapterAdapter.setRecItemClick(new RecyclerItemCallback<UnitsDetailInfo, FreeCourseDetailChapterAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, UnitsDetailInfo model, int tag, FreeCourseDetailChapterAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only units with studyable equal to 1 can be played; the player gets the unit's
                // media URL and cover together with the subject's school, department and name.
                if(model.getStudyable() == 1) {
                    PlayVideoActivity.startActivity(FreeCourseDetailActivity.this, 1, model.getUnit_id(),
                            model.getTitle(), subjectsInfo.getSubject_id(), model.getCourse_id() + "", model.getMedia().getUrl(),
                            model.getCover(), subjectsInfo.getSchool_id(), subjectsInfo.getDepartment_id(),
                            subjectsInfo.getSubject_name());
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), "请先购买课程");
                }
            }
        });
    }

    // 展开内容
    public void openContent(View v) {
        // Swaps the short summary view for the full one and blanks the "expand" label; nothing in
        // this class collapses it again.
        tvContentHiden.setVisibility(View.VISIBLE);
        tvContentShow.setVisibility(View.GONE);
        tvContentOpen.setText("");
    }

    /**
     * The tab click handlers map to changeState codes: unit list 1, summary 2, comments 3.
     */
    public void toChapter(View v) {
        changeState(1);
    }

    public void toSummary(View v) {
        changeState(2);
    }

    public void toComment(View v) {
        changeState(3);
    }

    /**
     * 改变标题颜色
     *
     * @param pos 1:本节，2:介绍，3:评论
     */
    public void changeState(int pos) {
        //初始化颜色
        tvSummary.setTextColor(Res.getColor(R.color.color_454545));
        // All three titles, panels and underlines are reset first, so exactly one tab is
        // highlighted after each call.
        tvChapter.setTextColor(Res.getColor(R.color.color_454545));
        tvComment.setTextColor(Res.getColor(R.color.color_454545));

        includeSummary.setVisibility(View.GONE);
        includeChapter.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

        viewSummary.setVisibility(View.INVISIBLE);
        viewChapter.setVisibility(View.INVISIBLE);
        viewComment.setVisibility(View.INVISIBLE);
        // Any code other than 1 or 2, such as 0 or 7, falls through to the comments tab.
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

            viewPager.setVisibility(View.VISIBLE);

            tvComment.setTextColor(Res.getColor(R.color.color_101010));
        }
    }

    // 免费课程
    public void toFree(View v) {

    }

    // 在线客服
    public void toService(View v) {
        // Opens the online customer service screen without passing any course data.
        Intent intent = new Intent(this, ConnServerActivity.class);
        startActivity(intent);
    }

    // 开始学习
    public void toStudy(View v) {
        // Starting study plays the first loaded unit; with no rows loaded yet (including while the
        // first request is still pending) it only shows a "no course" toast.
        if(dataListChapter.size() == 0) {
            ToastUtil.showShort(MyApplication.getInstance(), "当前没有课程");
            return;
        }
        UnitsDetailInfo unitsDetailInfo = dataListChapter.get(0);
        // Uses the same studyable rule as a row click, so a locked first unit shows the purchase
        // toast.
        if(unitsDetailInfo.getStudyable() == 1) {
            PlayVideoActivity.startActivity(FreeCourseDetailActivity.this, 1, unitsDetailInfo.getUnit_id(),
                    unitsDetailInfo.getTitle(), subjectsInfo.getSubject_id(), unitsDetailInfo.getCourse_id() + "", unitsDetailInfo.getMedia().getUrl(),
                    unitsDetailInfo.getCover(), subjectsInfo.getSchool_id(), subjectsInfo.getDepartment_id(),
                    subjectsInfo.getSubject_name());
        } else {
            ToastUtil.showShort(MyApplication.getInstance(), "请先购买课程");
        }
    }

    @Override
    public void clickRight(View v) {

    }

    @Override
    public void OnBottomListListener(int position) {
        // Only the first entry of the bottom list is handled, opening OffenseActivity; other
        // positions are ignored.
        if (position == 0) {
            Intent intent = new Intent(this, OffenseActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Contract callbacks for subject lists, intros, course details and comments are left empty on
     * this screen; only returnUnitList handles data.
     */
    @Override
    public void setPresenter(CourseCategoryContract.Presenter presenter) {
    }

    @Override
    public void returnSubjectList(CourseCategoryInfo courseCategoryInfo) {
    }

    @Override
    public void returnCourseIntros(CoursesInfo coursesInfo) {
    }

    @Override
    public void returnCourseDetail(SubjectsInfo subjectsInfo) {

    }

    @Override
    public void returnUnitList(UnitsInfo unitsInfo) {
        // The refresh or load-more indicator is stopped before the data is checked, so even a null
        // response ends the spinner.
        if(smartRefreshLayoutChapter != null) {
            if (smartRefreshLayoutChapter.isRefreshing()) {
                smartRefreshLayoutChapter.finishRefresh();
            } else if (smartRefreshLayoutChapter.isLoading()) {
                smartRefreshLayoutChapter.finishLoadmore();
            }
        }
        // A null response or null data list returns here, leaving the rows and the load-more
        // setting unchanged.
        if(unitsInfo == null || unitsInfo.getData() == null) {
            return;
        }
        // A page of at least 10 units keeps load-more on; fewer turns it off, e.g. a 7-unit page
        // disables further loading.
        if(unitsInfo.getData().size() >= 10) {
            smartRefreshLayoutChapter.setEnableLoadmore(true);
        } else {
            smartRefreshLayoutChapter.setEnableLoadmore(false);
        }
        // On page 1 both the adapter and the mirror list are emptied, so a refresh replaces the
        // rows instead of duplicating them.
        if(currentPage == 1) {
            chapterAdapter.clearData();//先清空RecycleView数据
            dataListChapter.clear();
        }
        for(int i=0,len=unitsInfo.getData().size();i<len;i++) {
            // Each unit is stamped with the course price taken from the intent, because the unit
            // data from the presenter is given the course-level price here.
            unitsInfo.getData().get(i).setPrice(subjectsInfo.getCourses().getPrice());
        }
        // Adds the same page to both the mirror list and the adapter so toStudy and the visible
        // list agree.
        dataListChapter.addAll(unitsInfo.getData());
        chapterAdapter.addData(unitsInfo.getData());
    }

    @Override
    public void returnPostsComments(ReturnPostsComments returnPostsComments) {
    }

    @Override
    public void returnSendComments(PostsCommentsData postsCommentsData) {
    }
}
