/*
 * Loads the province list through RegionPresenter, shows it in a CityListDialog, and acts on the
 * chosen province according to the city_type extra. In the register flow it sends the province
 * with location and opens MainActivity when that call returns. Otherwise it opens
 * ExamEnterStep3Activity with the region id and short name. Cancelling the dialog closes this
 * page.
 */
package com.taltavia.app.activity.register;

import android.content.Intent;

import com.taltavia.app.Constants;
import com.taltavia.app.R;
import com.taltavia.app.activity.MainActivity;
import com.taltavia.app.activity.examenter.ExamEnterStep3Activity;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.SchoolsInfo;
import com.taltavia.app.data.examenter.SchoolProInfo;
import com.taltavia.app.data.register.CityInfo;
import com.taltavia.app.task.interfac.RegionContract;
import com.taltavia.app.task.presenter.RegionPresenter;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.app.view.dialog.CityListDialog;

import java.util.List;

/**
 * 省份选择：注册后保存所在省份进入首页；报名时进入该省的学校专业选择
 */
public class CityListActivity extends BaseActivity implements RegionContract.View {

    private RegionPresenter presenter;
    private boolean isRegister;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initView() {
        setRefreshable(false);
        setTitle(getCenterTextView(), "选择省份");
        // Any value other than CITY_TYPE_REGISTER, including a missing extra, selects the
        // exam-entry branch.
        isRegister = Constants.CITY_TYPE_REGISTER.equals(getIntent().getStringExtra(Constants.CITY_TYPE));
        presenter = new RegionPresenter(this, this);
        CustomProgress.showDialog(this, "", null);
        presenter.region("0", "1");
    }

    @Override
    public void returnRegion(List<CityInfo> data) {
        CityListDialog cityListDialog = new CityListDialog(this);
        cityListDialog.setOnBottomShareListener(position -> {
            CityInfo info = data.get(position);
            if (isRegister) {
                CustomProgress.showDialog(this, "", null);
                // The region id is turned into a string by appending it to an empty string, both
                // here and in the extra below.
                presenter.location(info.getRegion_id() + "");
            } else {
                Intent intent = new Intent(this, ExamEnterStep3Activity.class);
                intent.putExtra("region_id", info.getRegion_id() + "");
                intent.putExtra("city_name", info.getShort_name());
                startActivity(intent);
                // Finishing here takes the province list off the back stack, so going back from
                // step three does not return to it.
                finish();
            }
        });
        cityListDialog.show(this, "请选择省份", data);
        // Backing out of the dialog without a choice finishes this page, since the dialog is all
        // it shows.
        cityListDialog.dialog.setOnCancelListener(dialog -> finish());
    }

    @Override
    public void returnLocation(String locationInfo) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void returnSchoolList(SchoolsInfo data) {
    }

    @Override
    public void returnSubjectList(CourseCategoryInfo data) {
    }

    @Override
    public void returnSchoolDepartmentByRegionId(List<SchoolsInfo> data) {
    }

    @Override
    public void returnDepartmentsList(SchoolProInfo data) {
    }

    @Override
    public void setPresenter(RegionContract.Presenter presenter) {
    }
}
