/*
 * Second step of building a study plan: it shows the system-recommended schedule and lets the user
 * either accept it or go on to a custom plan. The type of the items in dataList depends on
 * examStatus. For statuses 1 and 2 it holds ScheduleInfo groups, and for any other status it holds
 * plain SubjectsInfo entries. Both returnApplyRecommend, which fills the list, and startStudy,
 * which casts the items back, must follow this same split. A successful submit posts an event-bus
 * message and returns to MainActivity.
 */
package com.taltavia.app.activity.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.activity.im.ConnServerActivity;
import com.taltavia.app.adapter.MakingScheStep2Adapter;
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

public class MakingScheStep2Activity extends BaseActivity implements MakingScheContract.View {

    @BindView(R.id.lv_public)
    ListView listView;
    @BindView(R.id.making_sche_step2_tip)
    TextView tvTips;
    @BindView(R.id.making_sche_step2_left)
    Button btnLeft;
    /**
     * Typed as Object because it holds ScheduleInfo or SubjectsInfo depending on examStatus. The
     * adapter receives examStatus so it can tell which kind it is showing.
     */
    private List<Object> dataList = new ArrayList<Object>();
    private MakingScheStep2Adapter adapter;

    private MakingSchePresenter presenter;
    private int examStatus;
    String schoolId;
    String departmentId;

    public static void start(Context context, int examStatus) {
        Intent intent = new Intent(context, MakingScheStep2Activity.class);
        intent.putExtra("examStatus", examStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_making_sche_step2;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is absent, which falls into the else branches below, the
        // same as status 3.
        examStatus = getIntent().getIntExtra("examStatus", 0);
        presenter = new MakingSchePresenter(this, this);
        setTitle(getCenterTextView(), "创建学习计划");
        setTitleColor(getRightTextView(), R.color.white);


        // The custom-plan button is offered only for statuses 1 and 2. Status 2 also blanks the
        // right title text, and every other status hides the button entirely.
        if (examStatus == 1) {
            btnLeft.setText("自定义学习计划");
        } else if (examStatus == 2) {

            setTitle(getRightTextView(), "");
            btnLeft.setText("自定义学习计划");
        } else {

            btnLeft.setVisibility(View.GONE);
        }
        adapter = new MakingScheStep2Adapter(this, examStatus, dataList, R.layout.item_layout_making_sche_step2);
        listView.setAdapter(adapter);
        // A divider height of 0 removes the list's own dividers between rows.
        listView.setDividerHeight(0);

        schoolId = SharedPreferencesUtils.getString(this, ConfigSP.SP_USER_SCHOOL_ID, "");
        departmentId = SharedPreferencesUtils.getString(this, ConfigSP.SP_USER_DEPARTMENT_ID, "");
        CustomProgress.showDialog(this, "", null);
        presenter.getApplyRecommend(examStatus, schoolId, departmentId);
    }

    @Override
    public void onRefreshData() {
        presenter.getApplyRecommend(examStatus, schoolId, departmentId);
    }

    /**
     * Overridden with an empty body, so tapping the right title area does nothing on this screen.
     */
    @Override
    public void clickRight(View v) {

    }

    public void makingSche(View v) {
        // Statuses 1 and 2 open step 3 to build a custom plan. Any other status opens
        // ConnServerActivity instead.
        if (examStatus == 1 || examStatus == 2) {
            MakingScheStep3Activity.start(this, examStatus);
        } else {
            ConnServerActivity.start(this);
        }

    }

    public void startStudy(View v) {
        //当前系统推荐。

        List<String> list = new ArrayList<>();
        // Accepting the recommendation submits every subject, with no selection flags involved.
        // For statuses 1 and 2 the nested loop flattens all groups, so two groups of 3 and 2
        // subjects submit 5 ids. The casts here match the item types that returnApplyRecommend
        // adds for each status.
        for (int i = 0, len = dataList.size(); i < len; i++) {
            if (examStatus == 1 || examStatus == 2) {
                ScheduleInfo scheduleInfo = (ScheduleInfo) dataList.get(i);
                for (int j = 0; j < scheduleInfo.getSubjects().size(); j++) {
                    SubjectsInfo subjectsInfo = scheduleInfo.getSubjects().get(j);
                    list.add(subjectsInfo.getSubject_id());
                }
            } else {
                SubjectsInfo subjectsInfo = (SubjectsInfo) dataList.get(i);
                list.add(subjectsInfo.getSubject_id());
            }
        }

        // If the recommendation contains no subjects, nothing is submitted and the user is told
        // there is no recommended course.
        if (list.size() == 0) {
            ToastUtil.showShort(MyApplication.getInstance(), "当前没有系统推荐课程");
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
        if (scheduleInfo == null) {
            return;
        }
        // Concatenating with an empty string always yields a String, so a null note is shown as
        // the text null instead of throwing.
        tvTips.setText("" + scheduleInfo.getNote());
        dataList.clear();
        // Picks which part of the response fills the list. This must stay in step with the casts
        // in startStudy.
        if (examStatus == 1 || examStatus == 2) {
            dataList.addAll(scheduleInfo.getSchedules());
        } else {
            dataList.addAll(scheduleInfo.getSubjects());
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void returnApplyCustom(ReturnScheduleInfo scheduleInfo) {

    }

    @Override
    public void returnApplySimple(ScheduleInfo scheduleInfo) {

    }

    //提交自定义计划成功2.
    @Override
    public void returnSubmitApplyCustom() {
        // Posts a Message with what set to 65537 on the application event bus so that other
        // listeners can react before this screen opens MainActivity and finishes.
        Message msg = new Message();
        msg.what = 65537;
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
}
