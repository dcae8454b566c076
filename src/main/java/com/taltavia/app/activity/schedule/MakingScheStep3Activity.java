/*
 * Step where the user builds a custom study plan from the schedule groups returned by
 * MakingSchePresenter.getApplyCustom. The groups are shown through MakingScheStep3Adapter.
 * startStudy submits only the subjects whose flag is set, across all groups, and a successful
 * submit posts an event-bus message and returns to MainActivity. The other contract callbacks are
 * left empty on this screen.
 */
package com.taltavia.app.activity.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.adapter.MakingScheStep3Adapter;
import com.taltavia.app.base.BaseActivity;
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
 * 添加自定义学习规划
 */


public class MakingScheStep3Activity extends BaseActivity implements MakingScheContract.View {

    @BindView(R.id.lv_public)
    ListView listView;
    @BindView(R.id.making_sche_step3_tip)
    TextView tvTip;
    private MakingScheStep3Adapter adapter;
    /**
     * Holds schedule groups, each with its own subject list. It is shared with the adapter, so it
     * is always changed in place and followed by notifyDataSetChanged.
     */
    private List<ScheduleInfo> dataList = new ArrayList<>();

    private MakingSchePresenter presenter;
    private int examStatus;
    String schoolId;
    String departmentId;

    public static void start(Context context, int examStatus) {
        Intent intent = new Intent(context, MakingScheStep3Activity.class);
        intent.putExtra("examStatus", examStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_making_sche_step3;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is absent. The value is only passed through to the
        // presenter here.
        examStatus = getIntent().getIntExtra("examStatus", 0);
        presenter = new MakingSchePresenter(this, this);
        setTitle(getCenterTextView(), "自定义学习计划");
        adapter = new MakingScheStep3Adapter(this, dataList, R.layout.item_layout_making_sche_step3);
        listView.setAdapter(adapter);
        // The callback is registered with an empty body, so row clicks reported by the adapter
        // trigger nothing in this activity.
        adapter.setOnCallbackClickListener(new MakingScheStep3Adapter.OnCallbackClickListener() {
            @Override
            public void onClickListener(int position) {
            }
        });
        schoolId = SharedPreferencesUtils.getString(this, ConfigSP.SP_USER_SCHOOL_ID, "");
        departmentId = SharedPreferencesUtils.getString(this, ConfigSP.SP_USER_DEPARTMENT_ID, "");
        CustomProgress.showDialog(this, "", null);
        presenter.getApplyCustom(examStatus, schoolId, departmentId);
    }

    @Override
    public void onRefreshData() {
        presenter.getApplyCustom(examStatus, schoolId, departmentId);
    }

    public void startStudy(View v) {

        List<String> list = new ArrayList<>();
        // Walks every subject in every group and keeps only the flagged ones. For example, groups
        // with flags on 1 of 3 and 2 of 2 subjects submit 3 ids.
        for (int i = 0, len = dataList.size(); i < len; i++) {


            ScheduleInfo scheduleInfo = dataList.get(i);
            for (int j = 0; j < scheduleInfo.getSubjects().size(); j++) {
                SubjectsInfo subjectsInfo = scheduleInfo.getSubjects().get(j);
                if (subjectsInfo.isFlag()) {
                    list.add(subjectsInfo.getSubject_id());
                }
            }
        }

        // At least one selected subject is required, so an empty selection stops here with a toast
        // and no request.
        if (list.size() == 0) {
            ToastUtil.showShort(MyApplication.getInstance(), "请至少选择一个科目");
            return;
        }
        CustomProgress.showDialog(this, "", null);

        presenter.submitApplyCustom(examStatus, schoolId, departmentId, list);
    }

    @Override
    public void returnDeleteApplyFreeSubjects() {

    }

    @Override
    public void returnApplyFreeSubjects(ScheduleInfo scheduleInfo) {

    }

    @Override
    public void returnSubmitApplyFreeSubjects() {

    }

    @Override
    public void returnApplyRecommend(ReturnScheduleInfo scheduleInfo) {

    }

    @Override
    public void returnApplyCustom(ReturnScheduleInfo scheduleInfo) {
        // A response without schedules leaves the list and the hidden tip unchanged.
        if (scheduleInfo == null || scheduleInfo.getSchedules() == null) {
            return;
        }
        tvTip.setText(scheduleInfo.getNote());
        tvTip.setVisibility(View.VISIBLE);
        dataList.clear();
        dataList.addAll(scheduleInfo.getSchedules());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void returnApplySimple(ScheduleInfo scheduleInfo) {

    }

    //提交自定义计划成功3.
    @Override
    public void returnSubmitApplyCustom() {
        Message msg = new Message();
        // Posts a Message with what set to 4096 on the application event bus, a different code
        // from the one step 2 posts after its own submit, and then returns to MainActivity.
        msg.what = 4096;
        MyApplication.getEventBus().post(msg);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void returnSubmitApplyApplied() {

    }

    @Override
    public void setPresenter(MakingScheContract.Presenter presenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list after the activity is destroyed, so the list keeps no schedule data.
        dataList.clear();
    }
}
