/*
 * Lets the user page through schools and then through one school's departments, showing the chosen
 * department's logo, student count, original price and current price, and passes that choice to
 * ExamEnterStep4Activity. Data arrives through the RegionContract.View callbacks. A region id from
 * the launching intent loads every school in that region. Without one, a single school is loaded
 * by school id. The public static lists dataListSchool and dataListPro are filled by each callback
 * before the pager adapters are notified. currSchool and currProfessional index into those lists
 * and drop back to 0 whenever a new school or school set comes in.
 */
package com.taltavia.app.activity.examenter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.im.ConnServerActivity;
import com.taltavia.app.activity.register.CityListActivity;
import com.taltavia.app.adapter.ExamEnterProAdapter;
import com.taltavia.app.adapter.ExamEnterSchoolAdapter;
import com.taltavia.app.base.BaseFragmentActivity;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.SchoolsInfo;
import com.taltavia.app.data.examenter.SchoolProInfo;
import com.taltavia.app.data.home.DepartmentsInfo;
import com.taltavia.app.data.register.CityInfo;
import com.taltavia.app.task.interfac.RegionContract;
import com.taltavia.app.task.presenter.RegionPresenter;
import com.taltavia.app.utils.GlideUtil;
import com.taltavia.app.utils.Res;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.app.view.CustomViewPager;
import com.taltavia.app.view.XCRoundRectImageView;
import com.taltavia.mvp.toast.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍：报名入学 step3 ，学校、专业选择页面
 */

public class ExamEnterStep3Activity extends BaseFragmentActivity implements RegionContract.View {

    /**
     * Static, so it outlives this activity; replaced wholesale by each school callback and cleared
     * by back() and by the location button.
     */
    public static List<SchoolsInfo> dataListSchool = new ArrayList<SchoolsInfo>();
    /**
     * Departments of the school at currSchool, recopied from that school's getDepartments() each
     * time the school page or school data changes.
     */
    public static List<DepartmentsInfo> dataListPro = new ArrayList<DepartmentsInfo>();

    /**
     * Position of the shown school in dataListSchool; toEnterExam and initBottomData pair it with
     * currProfessional to find the department.
     */
    private int currSchool = 0;
    /**
     * Position of the shown department within the current school, reset to 0 when the school page
     * changes or new school data arrives.
     */
    private int currProfessional = 0;
    /**
     * Read from the launching intent in initView; a non-empty regionId decides which request is
     * sent.
     */
    private String regionId;
    private String schoolId;

    private ExamEnterSchoolAdapter adapterSchool;
    private ExamEnterProAdapter adapterPro;

    private RegionPresenter presenter;


    @BindView(R.id.exam_enter_step3_scrollview)
    NestedScrollView scrollView;

    @BindView(R.id.exam_enter_step3_title)
    TextView tvTitle;
    @BindView(R.id.exam_enter_step3_cityname)
    TextView tvCityName;
    @BindView(R.id.exam_enter_step3_background)
    ImageView imgBackground;

    @BindView(R.id.exam_enter_step3_viewpager_college)
    ViewPager viewPagerCollege;
    @BindView(R.id.exam_enter_step3_viewpager_professional)
    CustomViewPager viewPagerPro;

    @BindView(R.id.exam_enter_step3_pro_icon)
    XCRoundRectImageView imgProLogo;

    @BindView(R.id.exam_enter_step3_linerlayout_college_top)
    LinearLayout layoutCollegeTop;
    @BindView(R.id.exam_enter_step3_linerlayout_college)
    LinearLayout layoutCollege;
    @BindView(R.id.exam_enter_step3_linerlayout_pro)
    LinearLayout layoutPro;

    @BindView(R.id.exam_enter_step3_price_old)
    TextView tvPriceOld;
    @BindView(R.id.exam_enter_step3_price_now)
    TextView tvPriceNow;
    @BindView(R.id.exam_enter_step3_count)
    TextView tvCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads the bound view fields.
        ButterKnife.bind(this);



        initView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_enter_step3;
    }

    @Override
    protected void initView() {
        setRefreshable(false);
        hidenTopBar();

        // Created before the pagers, whose page listeners send presenter requests.
        presenter = new RegionPresenter(this, this);

        // 初始化学校、专业翻页
        initViewCollegePager();
        // adapterPro is created here; the college listener set up just before only uses it once a
        // page is selected, after both pagers exist.
        initViewProfessionalPager();

        // Stays hidden until setProImg loads a department avatar.
        imgProLogo.setVisibility(View.GONE);

        Intent data = getIntent();
        regionId = data.getStringExtra("region_id");
        schoolId = data.getStringExtra("school_id");
        tvCityName.setText(data.getStringExtra("city_name"));

        // Strike-through marks the original price.
        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // 获取学校信息
        if (!TextUtils.isEmpty(regionId)) {
            // With a region id, all schools of the region are requested and answered in
            // returnSchoolDepartmentByRegionId; otherwise only the one school is requested and
            // answered in returnSchoolList.
            CustomProgress.showDialog(this, "", null);
            presenter.getSchoolDepartmentByRegionId(regionId, "1");
        } else {
            CustomProgress.showDialog(this, "", null);
            presenter.getSchoolList(schoolId);
        }

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int top = layoutCollegeTop.getBottom();
                // Beyond 30 px of scroll the title text replaces the header image; at scrollY 12,
                // for example, the image shows and the title is hidden.
                if (scrollY > 30) {
                    tvTitle.setVisibility(View.VISIBLE);
                    imgBackground.setVisibility(View.INVISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                    imgBackground.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewPagerPro != null) {
            // Clearing the child views and setting adapterPro again makes the department pages
            // rebuild when the screen comes back.
            viewPagerPro.removeAllViews();
            viewPagerPro.setAdapter(adapterPro);
        }

    }

    /**
     * Sets the school pager. Each school selection reloads the department list for the new school
     * and moves the indicator dots.
     */
    public void initViewCollegePager() {

        adapterSchool = new ExamEnterSchoolAdapter(getSupportFragmentManager());
        viewPagerCollege.setAdapter(adapterSchool);
        viewPagerCollege.setCurrentItem(0);

        viewPagerCollege.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Changing school restarts at its first department.
                currSchool = position;
                currProfessional = 0;

                SchoolsInfo info = dataListSchool.get(currSchool);
                // 点状控制
                initDotSchool(currSchool);
                dataListPro.clear();
                dataListPro.addAll(info.getDepartments());
                adapterPro.notifyDataSetChanged();
                DepartmentsInfo departmentsInfo = null;
                if (dataListPro.size() > 0) {
                    departmentsInfo = dataListPro.get(0);
                }
                // A fetch is sent only when the first department's subject list is non-null and
                // empty; returnSubjectList then refreshes the pages and prices. A null or
                // non-empty list goes to the second branch, which shows page 0, the logo and the
                // prices directly.
                if (departmentsInfo != null && departmentsInfo.getSubjects() != null && departmentsInfo.getSubjects().size() == 0) {
                    presenter.getSubjectsList(departmentsInfo.getSchool_id(),
                            departmentsInfo.getDepartment_id(), "1");
                } else if (departmentsInfo != null) {
                    viewPagerPro.setCurrentItem(0);
                    setProImg(dataListPro.get(0).getAvatar());
                    initBottomData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Creates adapterPro and listens for department swipes within the current school.
     */
    public void initViewProfessionalPager() {

        currProfessional = 0;
        viewPagerPro.setCurrentItem(0);
        adapterPro = new ExamEnterProAdapter(getSupportFragmentManager());
        viewPagerPro.setAdapter(adapterPro);
        viewPagerPro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Prices are updated before the subject check, so they follow the swipe even when
                // subjects still have to be fetched.
                currProfessional = position;
                initBottomData();

                // 学校没有专业数据时请求科目列表
                if (dataListPro.get(currProfessional).getSubjects().size() == 0) {
                    // An empty subject list triggers a request keyed by the current school id and
                    // department id; otherwise the department avatar is shown.
                    presenter.getSubjectsList(dataListSchool.get(currSchool).getSchool_id(),
                            dataListPro.get(currProfessional).getDepartment_id(), "1");
                } else {
                    setProImg(dataListPro.get(currProfessional).getAvatar());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onRefreshData() {
        // Reloads through getSchoolList with schoolId, answered by returnSchoolList.
        presenter.getSchoolList(schoolId);
    }

    // 进入客服
    public void toService(View v) {
        Intent i = new Intent(this, ConnServerActivity.class);
        startActivity(i);
    }

    // 进入报名考试界面
    public void toEnterExam(View v) {
        // Nothing to pass on without at least one school and one department.
        if (dataListSchool.size() == 0 || dataListPro.size() == 0) {
            ToastUtil.showShort(MyApplication.getInstance(), "当前没有数据");
            return;
        }

        // The department is read from the current school's own department list at
        // currProfessional; its name, id, both prices and duration go to step 4 with the school
        // name and id.
        DepartmentsInfo info = dataListSchool.get(currSchool).getDepartments().get(currProfessional);
        Intent i = new Intent(this, ExamEnterStep4Activity.class);
        i.putExtra("school_name", dataListSchool.get(currSchool).getName());
        i.putExtra("school_id", dataListSchool.get(currSchool).getSchool_id());
        i.putExtra("department_name", info.getName());
        i.putExtra("department_id", info.getDepartment_id());
        i.putExtra("price_origin", info.getPrice_original());
        i.putExtra("price_now", info.getPrice());
        i.putExtra("terms", info.getDuration());
        startActivity(i);
    }


    @Override
    public void returnRegion(List<CityInfo> dataList) {

    }

    @Override
    public void returnLocation(String cityCode) {

    }

    @Override
    public void returnSchoolList(SchoolsInfo dataList) {

        currSchool = 0;
        currProfessional = 0;

        // A null result leaves the lists and pagers as they were, with both indexes already at 0.
        if (dataList == null) {
            return;
        }
        currSchool = 0;
        currProfessional = 0;
        dataListSchool.clear();
        // A single school replaces the list, so the school pager has one page and one dot.
        dataListSchool.add(dataList);

        adapterSchool.notifyDataSetChanged();
        initDotSchool(currSchool);

        if (dataList.getDepartments().size() > 0) {
            dataListPro.clear();
            dataListPro.addAll(dataList.getDepartments());
            adapterPro.notifyDataSetChanged();
            // Subjects for the first department are requested while its logo and prices are shown
            // at once from the department data.
            presenter.getSubjectsList(dataListSchool.get(currSchool).getSchool_id(),
                    dataListPro.get(currProfessional).getDepartment_id(), "1");
            setProImg(dataListPro.get(currProfessional).getAvatar());
            initBottomData();
        }
    }

    @Override
    public void returnDepartmentsList(SchoolProInfo schoolProInfo) {

    }

    @Override
    public void returnSchoolDepartmentByRegionId(List<SchoolsInfo> dataList) {
        currSchool = 0;
        currProfessional = 0;

        dataListSchool.clear();
        dataListSchool.addAll(dataList);

        adapterSchool.notifyDataSetChanged();
        initDotSchool(currSchool);
        // With an empty result dataListSchool and the dots are cleared but dataListPro keeps its
        // previous contents.
        if (dataListSchool.size() > 0) {
            dataListPro.clear();
            dataListPro.addAll(dataListSchool.get(0).getDepartments());
            adapterPro.notifyDataSetChanged();
            if (dataListPro.size() > 0) {
                presenter.getSubjectsList(dataListSchool.get(currSchool).getSchool_id(),
                        dataListPro.get(currProfessional).getDepartment_id(), "1");
                setProImg(dataListPro.get(0).getAvatar());
                initBottomData();
            }
        }
    }


    @Override
    public void returnSubjectList(CourseCategoryInfo data) {

        if (data == null) {
            return;
        }
        // The returned subjects go to every department in dataListPro whose department id and
        // school id both equal those of the first returned subject; an empty result matches none.
        for (DepartmentsInfo info : dataListPro) {
            if (data.getData().size() > 0 && info.getDepartment_id().equals(data.getData().get(0).getDepartment_id())
                    && info.getSchool_id().equals(data.getData().get(0).getSchool_id())) {
                info.setSubjects(data.getData());
            }
        }
        // Resetting the adapter forces the department pages to be rebuilt with the new subjects;
        // setCurrentItem then returns to the department that was selected.
        viewPagerPro.removeAllViews();
        viewPagerPro.setAdapter(adapterPro);
        viewPagerPro.setCurrentItem(currProfessional);

        initBottomData();
    }

    @Override
    public void setPresenter(RegionContract.Presenter presenter) {

    }

    @OnClick({R.id.exam_enter_step3_back, R.id.exam_enter_step3_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exam_enter_step3_back: {
                back();
                break;
            }
            case R.id.exam_enter_step3_location: {
                // The static lists are emptied before switching to the city list, and this screen
                // finishes instead of staying on the back stack.
                dataListSchool.clear();
                dataListPro.clear();
                Intent i = new Intent(this, CityListActivity.class);
                i.putExtra(Constants.CITY_TYPE, Constants.CITY_TYPE_EXAMENTER);
                startActivity(i);
                finish();
                break;
            }
        }
    }

    /**
     * 设置点状指示
     *
     * @param pos 列表位置
     */
    private void initDotSchool(int pos) {
        // Builds one bar per school, 40x6 for the selected one and 20x6 for the others, each
        // followed by an empty spacer ImageView. With three schools and pos 1 there are six
        // children, and the wide bar is child 2.
        layoutCollege.removeAllViews();
        for (int i = 0; i < dataListSchool.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setPadding(50, 5, 50, 5);
            if (i == pos) {
                imageView.setLayoutParams(new ViewGroup.LayoutParams(40, 6));
            } else {
                imageView.setLayoutParams(new ViewGroup.LayoutParams(20, 6));
            }
            imageView.setBackgroundResource(R.drawable.shape_radius_gray_solid);

            ImageView mView = new ImageView(this);
            mView.setPadding(5, 5, 0, 5);
            layoutCollege.addView(imageView);
            layoutCollege.addView(mView);
        }
    }

    /**
     * Same bars and spacers as initDotSchool, counted from dataListPro and placed in layoutPro.
     */
    private void initDotPro(int pos) {
        layoutPro.removeAllViews();
        for (int i = 0; i < dataListPro.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setPadding(50, 5, 50, 5);
            if (i == pos) {
                imageView.setLayoutParams(new ViewGroup.LayoutParams(40, 6));
            } else {
                imageView.setLayoutParams(new ViewGroup.LayoutParams(20, 6));
            }
            imageView.setBackgroundResource(R.drawable.shape_radius_gray_solid);

            ImageView mView = new ImageView(this);
            mView.setPadding(5, 5, 0, 5);
            layoutPro.addView(imageView);
            layoutPro.addView(mView);
        }
    }

    /**
     * Makes the logo visible, then has Glide load the url into it in the background with the
     * options from GlideUtil.
     */
    public void setProImg(String url) {
        imgProLogo.setVisibility(View.VISIBLE);
        GlideUtil glideUtil = new GlideUtil();
        Glide.with(this)
                .load(url)
                .apply(glideUtil.getOptions(this))
                .into(imgProLogo);
    }

    /**
     * 设置写订单数据
     */
    private void initBottomData() {

        // With no schools there is nothing to show. Otherwise the department at currSchool and
        // currProfessional fills the count, old price and new price format strings.
        if (dataListSchool.size() < 1) {
            return;
        }
        DepartmentsInfo info = dataListSchool.get(currSchool).getDepartments().get(currProfessional);
        tvCount.setText(String.format(Res.getString(R.string.examenter_study_count), info.getStudents()));
        tvPriceOld.setText(String.format(Res.getString(R.string.price_origin), info.getPrice_original()));
        tvPriceNow.setText(String.format(Res.getString(R.string.examenter_price), info.getPrice()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back() so the static lists are cleared as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Clears the shared lists and the pagers' child views before finishing.
     */
    public void back() {
        dataListSchool.clear();
        dataListPro.clear();

        viewPagerCollege.removeAllViewsInLayout();
        viewPagerPro.removeAllViewsInLayout();
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
