/*
 * First step of building a study plan: the user marks the subjects they have already passed or are
 * exempt from. initView reads examStatus from the intent and the school and department ids from
 * SharedPreferences. It then asks MakingSchePresenter for the candidate subjects, which come back
 * through returnApplyFreeSubjects into the shared dataList. Tapping a row toggles that subject's
 * flag. nextStep submits the ids of the flagged subjects, and returnSubmitApplyFreeSubjects routes
 * to the next screen based on examStatus. The other contract callbacks are left empty on this
 * screen.
 */
package com.taltavia.app.activity.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.examenter.WebViewActivity;
import com.taltavia.app.adapter.CommonAdapter;
import com.taltavia.app.adapter.ViewHolder;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.config.ConfigH5;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.schedule.ReturnScheduleInfo;
import com.taltavia.app.data.schedule.ScheduleInfo;
import com.taltavia.app.task.interfac.MakingScheContract;
import com.taltavia.app.task.presenter.MakingSchePresenter;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.mvp.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 制定学习计划第一步：学生自己选择免考科目的页面
 */


public class MakingScheStep1Activity extends BaseActivity implements MakingScheContract.View {

    @BindView(R.id.lv_public)
    ListView listView;
    @BindView(R.id.making_sche_step1_tip)
    TextView tvTip;
    @BindView(R.id.making_sche_step1_whatfree)
    TextView tvWhatFree;
    /**
     * Shared by reference with the adapter, so any change to this list must be followed by
     * notifyDataSetChanged for the rows to redraw.
     */
    private List<SubjectsInfo> dataList = new ArrayList<>();
    private CommonAdapter<SubjectsInfo> adapter;

    private MakingSchePresenter presenter;
    /**
     * Set from the start intent and passed unchanged to every presenter call. It also picks the
     * follow-up screen after a successful submit.
     */
    private int examStatus;
    private String schoolId;
    private String departmentId;

    public static void start(Context context, int examStatus) {
        Intent intent = new Intent(context, MakingScheStep1Activity.class);
        intent.putExtra("examStatus", examStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_making_sche_step1;
    }

    @Override
    protected void initView() {
        presenter = new MakingSchePresenter(this, this);
        setTitle(getCenterTextView(), "创建学习计划");
        // Defaults to 1 when the activity is opened without the extra.
        examStatus = getIntent().getIntExtra("examStatus", 1);
        tvWhatFree.setVisibility(View.VISIBLE);
        tvTip.setText("选出您考过或免考的科目");

        adapter = new CommonAdapter<SubjectsInfo>(this, dataList, R.layout.item_layout_making_sche_step1) {
            @Override
            public void convert(ViewHolder helper, SubjectsInfo item, int position) {

                helper.setText(R.id.item_layout_making_sche_step1_title, item.getSubject_name());
                // The check image is hidden first and only shown again for flagged items. Without
                // the reset, a recycled row view could keep a tick from the item it showed before.
                helper.getView(R.id.item_layout_making_sche_step1_img).setVisibility(View.INVISIBLE);
                if (item.isFlag()) {
                    helper.getView(R.id.item_layout_making_sche_step1_img).setVisibility(View.VISIBLE);
                }

            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the selection state stored on the data item itself, so the selection
                // survives scrolling and is what nextStep reads later.
                dataList.get(position).setFlag(!dataList.get(position).isFlag());
                adapter.notifyDataSetChanged();
            }
        });

        schoolId = SharedPreferencesUtils.getString(this, ConfigSP.SP_USER_SCHOOL_ID, "");
        departmentId = SharedPreferencesUtils.getString(this, ConfigSP.SP_USER_DEPARTMENT_ID, "");

        // The progress dialog is shown after the request has already been issued. Both use the ids
        // read just above, which may be empty strings if nothing was stored.
        presenter.getApplyFreeSubjects(examStatus, schoolId, departmentId);
        CustomProgress.showDialog(this, "", null);
    }

    @Override
    public void onRefreshData() {
        // Repeats the initial load with the same stored parameters, without showing the progress
        // dialog.
        presenter.getApplyFreeSubjects(examStatus, schoolId, departmentId);
    }

    public void toTips(View v) {

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("h5_title", "什么是免考");
        intent.putExtra("h5_url", ConfigH5.EXAM_FREE);
        intent.putExtra("h5_type", Constants.WEBVIEW_DEFAUT);
        startActivity(intent);

    }

    /**
     * Collects the subject ids of all flagged items in list order. For example, flags on rows 0
     * and 2 of three submit just those two ids.
     */
    public void nextStep(View v) {
        List<String> list = new ArrayList<>();
        for (int i = 0, len = dataList.size(); i < len; i++) {
            SubjectsInfo subjectsInfo = dataList.get(i);
            if (subjectsInfo.isFlag()) {
                list.add(subjectsInfo.getSubject_id());
            }
        }
        // Submitting requires at least one selection, so an empty list stops here with a toast and
        // no request.
        if (list.size() == 0) {
            ToastUtil.showShort(MyApplication.getInstance(), "请至少选择一个免考科目");
            return;
        }
        CustomProgress.showDialog(this, "", null);
        presenter.submitApplyFreeSubjects(examStatus, schoolId, departmentId, list);
    }

    @Override
    public void returnDeleteApplyFreeSubjects() {

    }

    @Override
    public void returnApplyFreeSubjects(ScheduleInfo scheduleInfo) {
        if (scheduleInfo == null) {
            return;
        }
        // The list is cleared and refilled in place rather than replaced, because the adapter
        // holds this same list instance.
        dataList.clear();
        dataList.addAll(scheduleInfo.getSubjects());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void returnSubmitApplyFreeSubjects() {
        // Statuses 1 and 2 both continue to step 2, status 3 goes to the tip screen, and any other
        // value leaves the user on this screen.
        if (examStatus == 1) {
            MakingScheStep2Activity.start(this, examStatus);
        } else if (examStatus == 2) {
            MakingScheStep2Activity.start(this, examStatus);
        } else if (examStatus == 3) {
            ScheTipFirstActivity.start(this, examStatus);
        }
    }

    @Override
    public void returnApplyRecommend(ReturnScheduleInfo returnScheduleInfo) {

    }

    @Override
    public void returnApplyCustom(ReturnScheduleInfo returnScheduleInfo) {

    }

    @Override
    public void returnApplySimple(ScheduleInfo scheduleInfo) {

    }

    @Override
    public void returnSubmitApplyCustom() {

    }

    @Override
    public void returnSubmitApplyApplied() {

    }

    @Override
    public void setPresenter(MakingScheContract.Presenter presenter) {

    }
}
