/*
 * Settings screen. initData asks SettingPresenter for data and the department list, and updateView
 * and updateProfessional are the entry points for showing the cache size and the departments. The
 * stored departmentsBeanList drives the profession picker: the chosen index selects both the label
 * from getProList and the school and department ids passed to changeProfession. The other buttons
 * open password reset or the about fragment, clear the cache, or confirm logout.
 */
package com.taltavia.app.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import ch.ielse.view.SwitchView;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.register.RegisterActivity;
import com.taltavia.app.activity.register.ResetPasswordActivity;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.DepartmentBean;
import com.taltavia.app.databinding.FragmentSettingBinding;
import com.taltavia.app.task.model.LogoutModel;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.widgets.ConfirmationDialog;
import com.taltavia.mvp.base.BaseFragment;
import com.taltavia.mvp.util.AppManager;
import com.taltavia.mvp.util.BaseWheelViewUtils;
import com.taltavia.mvp.widgets.CustomOptionsPickerView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment<FragmentSettingBinding, SettingPresenter> {

    /**
     * Holds the departments from the last non-empty updateProfessional call; showProfessional
     * relies on its order matching the picker's string list.
     */
    private List<DepartmentBean.DepartmentsBean> departmentsBeanList = new ArrayList<>();

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        initTitleAndStatusBar();

        initListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getP().getData();
        getP().getDepart();
    }

    private void initTitleAndStatusBar() {
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        binding.titleBar.title.setText("系统设置");
    }

    private void initListener() {
        // Both callbacks simply apply the requested state, so the switch flips with no other
        // effect here.
        binding.switchCache.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

            @Override
            public void toggleToOn(SwitchView switchView) {
                switchView.toggleSwitch(true);

            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                switchView.toggleSwitch(false);
            }
        });
        binding.titleBar.imgLeft.setOnClickListener(view -> {
            removeFragment();
        });
        binding.resetPwd.setOnClickListener(view -> {
            ResetPasswordActivity.start(context);
        });
        binding.about.setOnClickListener(view -> {
            replace(AboutFragment.newInstance(), true);
        });

        binding.clear.setOnClickListener(view -> {
            getP().cleanCache();
            Toast.makeText(context, getResources().getString(R.string.settting_clear), Toast.LENGTH_SHORT).show();
        });
        binding.logout.setOnClickListener(view -> {
            logout();
        });

        binding.layoutProfessional.setOnClickListener(view -> showProfessional());
    }


    private void showProfessional() {
        // An empty list, whether nothing has loaded yet or nothing was returned, shows a toast
        // instead of opening an empty picker.
        if (departmentsBeanList.size() == 0){
            Toast.makeText(context, getResources().getString(R.string.no_professional), Toast.LENGTH_SHORT).show();
            return;
        }
        // proList is built from departmentsBeanList in the same order, so options1 indexes both.
        // Example: picking index 2 displays proList.get(2) and sends department 2's school_id and
        // department_id, turned into strings with +"".
        List<String> proList = getProList(departmentsBeanList);
        BaseWheelViewUtils.showBaseWheelView(context,
                1,
                proList,
                new CustomOptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String profession = proList.get(options1);
                        binding.tvProfessional.setText(profession);
                        getP().changeProfession(departmentsBeanList.get(options1).getSchool_id()+"",
                                departmentsBeanList.get(options1).getDepartment_id()+"");
                    }
                },
                R.string.choice_professional,v -> {

                });
    }

    /**
     * Builds one "school department" label per bean, in input order; null or empty input yields an
     * empty list, never null.
     */
    public List<String> getProList(List<DepartmentBean.DepartmentsBean> beanList){
        List<String> stringList = new ArrayList<>();
        if (beanList == null || beanList.size() == 0){
            return stringList;
        }
        for (DepartmentBean.DepartmentsBean bean : beanList) {
            stringList.add(bean.getSchool_name() + " " + bean.getDepartment_name());
        }
        return stringList;
    }

    public void updateView(String mCacheSize) {
        binding.cacheSize.setText(mCacheSize);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public SettingPresenter newP() {
        return new SettingPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so one button must be chosen.
     * Confirming calls LogoutModel.logout and blanks the stored login name, password and token. It
     * then finishes every activity through AppManager and opens RegisterActivity in login mode.
     */
    public void logout(){
        ConfirmationDialog confirmationDialog = new ConfirmationDialog.Builder(getActivity())
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setDesc("确定退出吗？")
                .setLeftButton("取消", dialog -> {
                    dialog.dismiss();
                })
                .setRightButton("确认", dialog -> {
                    dialog.dismiss();
                    LogoutModel.logout(MyApplication.getInstance(), null);
                    SharedPreferencesUtils.saveString(context, ConfigSP.SP_LOGIN_NAME, "");
                    SharedPreferencesUtils.saveString(context, ConfigSP.SP_LOGIN_PSD, "");
                    SharedPreferencesUtils.saveString(context, ConfigSP.SP_TOKEN, "");
                    AppManager.getAppManager().finishAllActivity();
                    RegisterActivity.start(context, RegisterActivity.INTENT_TYPE_LOGIN);
                })
                .build();
        confirmationDialog.show();
    }

    public void updateProfessional(List<DepartmentBean.DepartmentsBean> departments) {
        // Null or empty input shows the no-professional text and returns before touching
        // departmentsBeanList, so a previously loaded list stays selectable.
        if (departments == null || departments.size() < 1){
            binding.tvProfessional.setText(getResources().getString(R.string.no_professional));
            return;
        }
        // The first department is shown as the current profession.
        binding.tvProfessional.setText(departments.get(0).getSchool_name()+" "+
                departments.get(0).getDepartment_name());
        // Replaces the contents in place rather than swapping the list object, so the picker
        // always reads the same field.
        departmentsBeanList.clear();
        departmentsBeanList.addAll(departments);
    }
}
