/*
 * Shows the learning tab as one of four layouts, layoutStatus1 to layoutStatus4, and only one is
 * visible at a time. bindUI reads the school and department ids from shared preferences and sets
 * click handlers on every layout. It then calls loadData, which either shows layout 1 at once or
 * asks LearnPresenter.handleData to fetch data. The presenter calls back into updateView and
 * updateTodayCourse. loadData runs again when the fragment is shown and when an event bus Message
 * with what 65537 arrives. delayCount is shared: updateView writes it and the delay course click
 * reads it.
 */
package com.taltavia.app.module.learn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.course.FreeCourseListActivity;
import com.taltavia.app.activity.examenter.ExamEnterStep5Activity;
import com.taltavia.app.activity.examenter.WebViewActivity;
import com.taltavia.app.activity.schedule.MakingScheTipActivity;
import com.taltavia.app.config.ConfigH5;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.calendar.DayCourseBean;
import com.taltavia.app.data.learn.StatusBean;
import com.taltavia.app.databinding.FragmentLearnBinding;
import com.taltavia.app.module.celander.CalenderActivity;
import com.taltavia.app.module.history.HistoryActivity;
import com.taltavia.app.module.videoplayer.PlayVideoActivity;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.view.ReplaceViewHelper;
import com.taltavia.mvp.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearnFragment extends BaseFragment<FragmentLearnBinding, LearnPresenter> {

    private ReplaceViewHelper mReplaceViewHelper;
    private View toReplaceView;

    private TodayCourseAdapter todayCourseAdapter;
    private View viewEmpty;
    /**
     * Starts at -1 so the delay course click does nothing until updateView has stored a count from
     * the server.
     */
    private int delayCount = -1;


    public static LearnFragment newInstance() {

        Bundle args = new Bundle();

        LearnFragment fragment = new LearnFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // These fields are set only here and are read by the course item click in initStatus4, so
        // ids stored after bindUI are not seen by that click.
        schoolId = SharedPreferencesUtils.getString(MyApplication.getInstance(),
                ConfigSP.SP_USER_SCHOOL_ID, "");
        departmentId = SharedPreferencesUtils.getString(MyApplication.getInstance(),
                ConfigSP.SP_USER_DEPARTMENT_ID, "");
        // All four layouts get their listeners whichever one is shown, because updateView can
        // switch the visible layout later.
        initStatus1();
        initStatus2();
        initStatus3();
        initStatus4();
        //显示哪一页
        loadData();
        //统一处理加载错误
        initError();
        // Without this registration Event never receives messages; it is paired with the
        // unregister in onDestroy.
        MyApplication.getEventBus().register(this);
    }

    /**
     * 展示响应的view
     */
    private void loadData() {
        // A stored literal "null" counts as empty: "" or "null" shows layout 1 with no network
        // call, while any other id such as "12" goes to the presenter.
        String schoolId = SharedPreferencesUtils.getString(context, ConfigSP.SP_USER_SCHOOL_ID, "");
        if (TextUtils.isEmpty(schoolId) || "null".equals(schoolId)) {
            binding.layoutStatus1.setVisibility(View.VISIBLE);
            binding.layoutStatus2.setVisibility(View.GONE);
            binding.layoutStatus3.setVisibility(View.GONE);
            binding.layoutStatus4.setVisibility(View.GONE);
        } else {
            // The fetch is asynchronous, so the current layout stays visible until updateView runs
            // with the response.
            getP().handleData();
        }
    }

    /**
     * 初始化页面4的布局文件
     */
    private void initStatus4() {
        todayCourseAdapter = new TodayCourseAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(todayCourseAdapter);
        // The adapter fires this only from a row's start-study button, with tag 1; ids are turned
        // into strings by concatenating with "" before being passed to PlayVideoActivity.
        todayCourseAdapter.setRecItemClick(new RecyclerItemCallback<DayCourseBean.UnitsBean, TodayCourseAdapter.ViewHolder>() {

            @Override
            public void onItemClick(int position, DayCourseBean.UnitsBean model, int tag, TodayCourseAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                PlayVideoActivity.startActivity(LearnFragment.this.context, 1, "" + model.getUnit_id(), model.getTitle(), "" + model.getSubject_id(), "" + model.getCourse_id(), model.getMedia().getUrl(), model.getCover(), schoolId, departmentId, "learn");
            }
        });
        //日历
        binding.calender.setOnClickListener(view -> {
            Intent calenderIntent = new Intent(context, CalenderActivity.class);
            startActivity(calenderIntent);
        });
        binding.myReview.setOnClickListener(view -> {
            Intent historyIntent = new Intent(context, HistoryActivity.class);
            historyIntent.putExtra("type", "review");
            startActivity(historyIntent);
        });
        //中期滞后课程,如果有滞后课程,就进行跳转,否者不进行跳转
        binding.delayCourse.setOnClickListener(view -> {
            // A value of -1 (not loaded yet) or 0 ignores the tap; for example, a count of 3 opens
            // DelayHistoryActivity.
            if (delayCount > 0) {
                Intent delayIntent = new Intent(context, DelayHistoryActivity.class);
                startActivity(delayIntent);
            }

        });

    }

    /**
     * 初始化页面3的布局文件
     */
    private void initStatus3() {
        binding.inputStudyinfo.setOnClickListener(view -> ExamEnterStep5Activity.start(context));
    }

    /**
     * 初始化页面2的布局文件
     */
    private void initStatus2() {
        binding.setStudyplan.setOnClickListener(view -> {
            // Defaults to 1 when nothing is stored; every branch passes the stored status
            // unchanged to MakingScheTipActivity.
            int examStatus = SharedPreferencesUtils.getInt(context, ConfigSP.SP_EXAMENTER_STATUS, 1);
            if (examStatus == 1) {
                //如果是创建明细表
                MakingScheTipActivity.start(context, examStatus);
            } else if (examStatus == 2) {
                //如果是修改明细表
                MakingScheTipActivity.start(context, examStatus);
            } else {
                MakingScheTipActivity.start(context, examStatus);
            }

        });
    }

    /**
     * 第一个页面,点击进入相关数据
     */
    private void initStatus1() {
        binding.btnFree.setOnClickListener(view -> {
            // The ids are read again at click time rather than taken from the fields, so the
            // latest stored values are used.
            String schoolId = SharedPreferencesUtils.getString(MyApplication.getInstance(),
                    ConfigSP.SP_USER_SCHOOL_ID, "");
            String departmentId = SharedPreferencesUtils.getString(MyApplication.getInstance(),
                    ConfigSP.SP_USER_DEPARTMENT_ID, "");
            FreeCourseListActivity.start(context, Constants.COURSE_TYPE_NORMAL, "必考课程", schoolId, departmentId);
        });
        binding.btnSignUp.setOnClickListener(view -> {
            // The web view gets its title, page type constant and URL as intent extras.
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("h5_title", "自考报名");
            intent.putExtra("h5_type", Constants.WEBVIEW_EXAMENTER_STEP1);
            intent.putExtra("h5_url", ConfigH5.HELP_APPLY);
            startActivity(intent);
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn;
    }

    @Override
    public LearnPresenter newP() {
        return new LearnPresenter();
    }

    /**
     * The flags are checked in a fixed order: pay, then material, then plan, and the first zero
     * decides the layout. For example, is_pay 1, is_material 0 and is_plan 0 shows layout 3, not
     * layout 2. Layout 4 is shown and filled only when all three flags are non-zero. A null status
     * leaves the view unchanged.
     */
    public void updateView(StatusBean statusBean) {
        if (statusBean == null) {
            return;
        }
        int isPay = statusBean.getIs_pay();
        int isMaterial = statusBean.getIs_material();
        int isPlan = statusBean.getIs_plan();
        if (isPay == 0) {
            binding.layoutStatus1.setVisibility(View.VISIBLE);
            binding.layoutStatus2.setVisibility(View.GONE);
            binding.layoutStatus3.setVisibility(View.GONE);
            binding.layoutStatus4.setVisibility(View.GONE);
        } else if (isMaterial == 0) {
            binding.layoutStatus1.setVisibility(View.GONE);
            binding.layoutStatus2.setVisibility(View.GONE);
            binding.layoutStatus3.setVisibility(View.VISIBLE);
            binding.layoutStatus4.setVisibility(View.GONE);
        } else if (isPlan == 0) {
            binding.layoutStatus1.setVisibility(View.GONE);
            binding.layoutStatus2.setVisibility(View.VISIBLE);
            binding.layoutStatus3.setVisibility(View.GONE);
            binding.layoutStatus4.setVisibility(View.GONE);
        } else {
            binding.layoutStatus1.setVisibility(View.GONE);
            binding.layoutStatus2.setVisibility(View.GONE);
            binding.layoutStatus3.setVisibility(View.GONE);
            binding.layoutStatus4.setVisibility(View.VISIBLE);

            // The same per value drives both the progress widget and the number text.
            binding.progress.setPercent(statusBean.getPer());
            binding.tvPercentNumber.setText("" + statusBean.getPer());
            //已学习课程
            binding.tvProgress.setText("已学" + statusBean.getStudied_subs() + "门/共" + statusBean.getUser_subject_count() + "门课");
            //距离考试天数
            binding.tvDay.setText("" + statusBean.getDays());
            //学习时长
            binding.tvHour.setText("" + statusBean.getHours());
            //预计考试时间
            binding.tvTest.setText("考试时间: " + statusBean.getExam_at());

            //已经滞后的时间
            delayCount = statusBean.getDelay_count();
            if (delayCount > 0) {
                binding.tvDelay.setText("已滞后" + delayCount + "节,坚持不懈才有收获哦~");
                binding.tvDelay.setTextColor(getResources().getColor(R.color.orange));
            } else {
                binding.tvDelay.setText("目前没有滞后课程，请继续保持哦~");
                binding.tvDelay.setTextColor(getResources().getColor(R.color.color_9f9f9f));
            }


        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The data is reloaded every time the fragment is shown again, so status changes made on
        // other screens appear.
        if (!hidden) {
            loadData();

        }
    }

    private String schoolId = "";
    private String departmentId = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Message msg) {
        // Only what 65537 is handled; every other message is ignored.
        switch (msg.what) {
            //制定明细表完成之后，1-3视图变成4视图
            case 65537:
                // The flag is set to 1 before reloading. If handleData runs and the status request
                // succeeds, the server's is_plan overwrites it.
                SharedPreferencesUtils.saveInt(MyApplication.getInstance(), ConfigSP.SP_IS_MAKING_SCHEDULE, 1);
                loadData();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks for null before unregistering, so onDestroy does not call unregister on a null
        // bus.
        if (null != MyApplication.getEventBus()) {
            MyApplication.getEventBus().unregister(this);
        }
    }

    /**
     * 没有课程或者有课程
     *
     * @param units
     */
    public void updateTodayCourse(List<DayCourseBean.UnitsBean> units) {

        // Null and empty lists are treated alike: the empty view is shown and the adapter keeps
        // whatever data it already had.
        if (units == null || units.size() == 0) {
            binding.recyclerLayout.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerLayout.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            todayCourseAdapter.setData(units);
        }
    }

    /**
     * Prepares an empty-data view for the learnTop area. Its button retries by calling handleData
     * on the presenter.
     */
    public void initError() {
        mReplaceViewHelper = new ReplaceViewHelper(getContext());
        toReplaceView = binding.learnTop;
        viewEmpty = View.inflate(getActivity(), R.layout.item_layout_empty_data, null);
        Button btn = viewEmpty.findViewById(R.id.item_layout_empty_data_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getP().handleData();
            }
        });
    }
}
