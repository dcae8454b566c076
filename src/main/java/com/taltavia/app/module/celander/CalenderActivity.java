/*
 * Shows a month calendar and the course units for the selected day. Tapping a unit opens the video
 * player. The school and department ids are read from preferences once in bindUI and reused by
 * every day request and every player launch. Month changes only update the header text. Selecting
 * a date fetches that day's units from BookServer into the adapter.
 */
package com.taltavia.app.module.celander;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.api.BookServer;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.calendar.DayCourseBean;
import com.taltavia.app.databinding.ActivityCalenderBinding;
import com.taltavia.app.module.learn.DayCourseAdapter;
import com.taltavia.app.module.videoplayer.PlayVideoActivity;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.mvp.base.BaseActivity;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 学习日历：选择日期查看当天的课程
 */
public class CalenderActivity extends BaseActivity<ActivityCalenderBinding, XPresent> {
    private DayCourseAdapter adapter;
    private String schoolId;
    private String departmentId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_calender;
    }

    @Override
    public int initFrameID() {
        return 0;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // An empty string is the default when no id has been saved, and it is passed through to
        // requests as it is.
        schoolId = SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_SCHOOL_ID, "");
        departmentId = SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_DEPARTMENT_ID, "");
        binding.titleBar.title.setText("学习日历");
        binding.titleBar.imgLeft.setOnClickListener(view -> finish());

        adapter = new DayCourseAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setRecItemClick(new RecyclerItemCallback<DayCourseBean.UnitsBean, DayCourseAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, DayCourseBean.UnitsBean model, int tag, DayCourseAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Numeric ids are turned into strings with "" +; model.getMedia() must not be null
                // here.
                PlayVideoActivity.startActivity(context, 1, "" + model.getUnit_id(), model.getTitle(), "" + model.getSubject_id(), "" + model.getCourse_id(), model.getMedia().getUrl(), model.getCover(), schoolId, departmentId, "learn");
            }
        });

        binding.preMonth.setOnClickListener(view -> binding.calendarView.scrollToPre());
        binding.nextMonth.setOnClickListener(view -> binding.calendarView.scrollToNext());
        binding.today.setOnClickListener(view -> binding.calendarView.scrollToCurrent());
        // The listeners are set before the first load below; after that, every month change or
        // date selection goes through them.
        binding.calendarView.setOnMonthChangeListener((year, month) -> showMonth(year, month));
        binding.calendarView.setOnDateSelectedListener((year, month, day) -> loadDayCourse(year, month, day));

        // Fills the header and list once for the calendar's current date, without waiting for a
        // calendar callback.
        showMonth(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());
        loadDayCourse(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth(), binding.calendarView.getCurDay());
    }

    private void showMonth(int year, int month) {
        // Month is not padded here: year Y and month 3 give Y年3月.
        binding.yearMonth.setText(year + "年" + month + "月");
    }

    /** 当天课程，日期格式同 DateTimeUtil.getCurrentDateString() */
    private void loadDayCourse(int year, int month, int day) {
        // Month and day are zero-padded to two digits: month 3 and day 5 become 03 and 05, so the
        // text reads yyyy-MM-dd.
        String date = String.format("%d-%02d-%02d", year, month, day);
        // bindToLifecycle ends the subscription with the activity's lifecycle.
        BookServer.getDayCourse(schoolId, departmentId, date).compose(bindToLifecycle()).subscribe(new Observer<BaseResponse<DayCourseBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<DayCourseBean> response) {
                // A non-zero error code leaves the list showing the previous day's units.
                if (response.getError() == 0) {
                    adapter.setData(response.getData().getUnits());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request empties the list, unlike a non-zero error code, which keeps the
                // old rows.
                adapter.clearData();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
