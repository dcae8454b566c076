/*
 * Report form where the user picks one of six reasons in a radio group and types details. toCommit
 * then sends the report through ReportPresenter.postReport, together with the type and id extras.
 * The checked-change listener keeps offenseType and strReason in step with the checked button, and
 * setColor paints that button's text white. returnReport is the presenter's callback and closes
 * the screen.
 */
package com.taltavia.app.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.task.interfac.ReportContract;
import com.taltavia.app.task.presenter.ReportPresenter;
import com.taltavia.app.utils.Res;
import com.taltavia.app.view.RadioGroup;
import com.taltavia.mvp.toast.ToastUtil;

/**
 * 功能描述：举报Activity
 */
public class OffenseActivity extends BaseActivity implements ReportContract.View {

    @BindView(R.id.offense_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.offense_content)
    EditText edtContent;
    @BindView(R.id.offense_radiobutton_1)
    RadioButton radioButton1;
    @BindView(R.id.offense_radiobutton_2)
    RadioButton radioButton2;
    @BindView(R.id.offense_radiobutton_3)
    RadioButton radioButton3;
    @BindView(R.id.offense_radiobutton_4)
    RadioButton radioButton4;
    @BindView(R.id.offense_radiobutton_5)
    RadioButton radioButton5;
    @BindView(R.id.offense_radiobutton_6)
    RadioButton radioButton6;
    private ReportPresenter presenter;
    /**
     * One-based index, from 1 to 6, of the chosen reason. It starts at 1 to match the highlight
     * that initView applies first.
     */
    private int offenseType = 1;
    /**
     * This is the reason text actually sent. The listener replaces it with the checked button's
     * own label, so it follows the layout's text rather than a fixed list.
     */
    private String strReason = "人身攻击"; // 默认选中第一项
    private String id;
    /**
     * Overwritten in initView by the 'type' extra from the launching intent.
     */
    private String type = "人身攻击"; // 默认是人身攻击

    /**
     * Packs the report target's type and id as the extras that initView reads.
     */
    public static void start(Context context, String type, String id) {
        Intent intent = new Intent(context, OffenseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offense;
    }

    @Override
    protected void initView() {
        presenter = new ReportPresenter(this, this);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        setTitle(getCenterTextView(), "举报");

        // 默认为第一个点击
        setColor(offenseType);

        // Each change maps the checked id to its 1-based index, takes that button's label as the
        // reason, and reapplies setColor. An id outside the six buttons keeps the previous
        // offenseType.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.offense_radiobutton_1) {
                    offenseType = 1;
                } else if (checkedId == R.id.offense_radiobutton_2) {
                    offenseType = 2;
                } else if (checkedId == R.id.offense_radiobutton_3) {
                    offenseType = 3;
                } else if (checkedId == R.id.offense_radiobutton_4) {
                    offenseType = 4;
                } else if (checkedId == R.id.offense_radiobutton_5) {
                    offenseType = 5;
                } else if (checkedId == R.id.offense_radiobutton_6) {
                    offenseType = 6;
                }
                // Looked up on the activity by the checked id; its label becomes the reason that
                // toCommit sends.
                RadioButton radioButton = findViewById(checkedId);
                strReason = radioButton.getText().toString();

                setColor(offenseType);
            }
        });

    }

    /**
     * Empty details stop here with a toast and the focus goes back to the field, so a reason alone
     * cannot be submitted.
     */
    public void toCommit(View view) {
        String content = edtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(MyApplication.getInstance(), "内容不能为空");
            edtContent.requestFocus();
            return;
        }

        // 发送举报
        presenter.postReport(type, id, strReason, content);
    }

    @Override
    public void setPresenter(ReportContract.Presenter presenter) {

    }

    /**
     * Called once the report has been posted; the returned string is ignored and the screen
     * closes.
     */
    @Override
    public void returnReport(String s) {
        finish();
    }

    /**
     * Resets all six buttons to dark text, then paints the one at pos white. For example, pos 3
     * leaves radioButton3 white and the other five dark, while a pos outside 1 to 6 leaves all six
     * dark.
     */
    public void setColor(int pos) {
        radioButton1.setTextColor(Res.getColor(R.color.color_333333));
        radioButton2.setTextColor(Res.getColor(R.color.color_333333));
        radioButton3.setTextColor(Res.getColor(R.color.color_333333));
        radioButton4.setTextColor(Res.getColor(R.color.color_333333));
        radioButton5.setTextColor(Res.getColor(R.color.color_333333));
        radioButton6.setTextColor(Res.getColor(R.color.color_333333));
        if (pos == 1) {
            radioButton1.setTextColor(Res.getColor(R.color.white));
        } else if (pos == 2) {
            radioButton2.setTextColor(Res.getColor(R.color.white));
        } else if (pos == 3) {
            radioButton3.setTextColor(Res.getColor(R.color.white));
        } else if (pos == 4) {
            radioButton4.setTextColor(Res.getColor(R.color.white));
        } else if (pos == 5) {
            radioButton5.setTextColor(Res.getColor(R.color.white));
        } else if (pos == 6) {
            radioButton6.setTextColor(Res.getColor(R.color.white));
        }
    }
}
